/*
 * Computes the matching diagonals between two lists with a middle-snake search in the style of the
 * Myers diff algorithm, then posts the outcome to the owner's main executor. run keeps a stack of
 * DiffRange regions. For each region it looks for a snake where a forward path from the top-left
 * meets a backward path from the bottom-right, records the snake's diagonal, and pushes the
 * regions before and after it. Regions without a snake go to a pool for reuse. The diagonals are
 * sorted and wrapped with the callback and both path arrays in a DiffOutcome.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiffCalculator implements Runnable {
    public final ListDiffer owner;
    public final List oldList;
    public final List newList;
    public final int poolSize;

    public DiffCalculator(ListDiffer owner, List oldList, List newList, int poolSize) {
        this.owner = owner;
        this.oldList = oldList;
        this.newList = newList;
        this.poolSize = poolSize;
    }

    @Override
    public final void run() {
        DiffCallbackAdapter callback = new DiffCallbackAdapter(13, this);
        int oldSize = this.oldList.size();
        int newSize = this.newList.size();
        ArrayList result = new ArrayList();
        ArrayList queue = new ArrayList();
        DiffRange range = new DiffRange();
        range.oldStart = 0;
        range.oldEnd = oldSize;
        range.newStart = 0;
        range.newEnd = newSize;
        queue.add(range);
        // Sized so every diagonal k from -D to D fits around offset: old size 3 and new size 4
        // give (8/2)*2+1 = 9 slots with offset 4, covering k from -4 to 4.
        int maxD = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[maxD];
        int offset = maxD / 2;
        int[] backward = new int[maxD];
        ArrayList pool = new ArrayList<>();
        while (!queue.isEmpty()) {
            range = (DiffRange) queue.remove(queue.size() - 1);
            DiffSnake snake;
            search: {
                if (range.oldSize() >= 1 && range.newSize() >= 1) {
                    // Half the total span, rounded up, bounds the edit distance searched here;
                    // sizes 3 and 4 give 4.
                    int dmax = (range.newSize() + range.oldSize() + 1) / 2;
                    // Seeds the d = 0 step: with k = -d the forward pass reads slot offset+1 and
                    // so starts at oldStart, and the backward pass likewise starts at oldEnd.
                    forward[offset + 1] = range.oldStart;
                    backward[offset + 1] = range.oldEnd;
                    for (int d = 0; d < dmax; ++d) {
                        // Forward pass: extend the furthest reaching paths from the top-left corner
                        boolean backwardCollision = Math.abs(range.oldSize() - range.newSize()) % 2 == 1;
                        int delta = range.oldSize() - range.newSize();
                        for (int k = -d; k <= d; k += 2) {
                            int startX;
                            int x;
                            // Follows the neighbour that reached further: from diagonal k-1 the
                            // path steps right in the old list (x+1), and from k+1 it steps down
                            // in the new list keeping x.
                            if (k != -d && (k == d || forward[k + offset + 1] <= forward[k + offset - 1])) {
                                startX = forward[k + offset - 1];
                                x = startX + 1;
                            } else {
                                startX = forward[k + offset + 1];
                                x = startX;
                            }
                            // k is old progress minus new progress, so y follows from x; with both
                            // starts 0, x 3 and k 1, y is 2.
                            int realY = x - range.oldStart + range.newStart - k;
                            int prevY = realY;
                            // A downward step leaves x unchanged, so the point before it lies one
                            // row up; the snake starts there.
                            if (d != 0 && x == startX) {
                                prevY = realY - 1;
                            }
                            while (x < range.oldEnd && realY < range.newEnd && callback.itemsMatch(x, realY)) {
                                ++x;
                                ++realY;
                            }
                            forward[k + offset] = x;
                            if (backwardCollision) {
                                int backwardIndex = delta - k;
                                // With an odd size difference only the forward pass can meet the
                                // other path. The backward path on the mirrored diagonal delta-k
                                // having reached x or less means the two overlap, so this snake is
                                // the middle one.
                                if (backwardIndex >= -d + 1 && backwardIndex <= d - 1 && backward[backwardIndex + offset] <= x) {
                                    snake = new DiffSnake();
                                    snake.startX = startX;
                                    snake.startY = prevY;
                                    snake.endX = x;
                                    snake.endY = realY;
                                    snake.reverse = false;
                                    break search;
                                }
                            }
                        }
                        // Backward pass: extend the furthest reaching paths from the bottom-right corner
                        backwardCollision = (range.oldSize() - range.newSize()) % 2 == 0;
                        delta = range.oldSize() - range.newSize();
                        for (int k = -d; k <= d; k += 2) {
                            int startX;
                            int x;
                            if (k != -d && (k == d || backward[k + offset + 1] >= backward[k + offset - 1])) {
                                startX = backward[k + offset - 1];
                                x = startX - 1;
                            } else {
                                startX = backward[k + offset + 1];
                                x = startX;
                            }
                            int forwardY = range.newEnd - (range.oldEnd - x - k);
                            int prevForwardY = forwardY;
                            if (d != 0 && x == startX) {
                                prevForwardY = forwardY + 1;
                            }
                            while (x > range.oldStart && forwardY > range.newStart && callback.itemsMatch(x - 1, forwardY - 1)) {
                                --x;
                                --forwardY;
                            }
                            backward[k + offset] = x;
                            if (backwardCollision) {
                                int forwardIndex = delta - k;
                                // With an even size difference the meeting is checked here
                                // instead, against the forward path on the mirrored diagonal.
                                if (forwardIndex >= -d && forwardIndex <= d && forward[forwardIndex + offset] >= x) {
                                    snake = new DiffSnake();
                                    snake.startX = x;
                                    snake.startY = forwardY;
                                    snake.endX = startX;
                                    snake.endY = prevForwardY;
                                    snake.reverse = true;
                                    break search;
                                }
                            }
                        }
                    }
                }
                snake = null;
            }

            if (snake != null) {
                // Only snakes with a non-empty diagonal add a result; the region is split below
                // either way.
                if (snake.diagonalSize() > 0) {
                    int removeOffset = snake.endY - snake.startY;
                    int replaceSize = snake.endX - snake.startX;
                    boolean sizesDiffer = removeOffset != replaceSize;
                    DiffDiagonal diffOp;
                    if (!sizesDiffer) {
                        diffOp = new DiffDiagonal(snake.startX, snake.startY, replaceSize);
                    } else if (snake.reverse) {
                        diffOp = new DiffDiagonal(snake.startX, snake.startY, snake.diagonalSize());
                    } else if (removeOffset > replaceSize) {
                        // A forward snake that began with a downward step has its diagonal one row
                        // lower: start (2,3) with a y span longer than the x span gives a diagonal
                        // starting at (2,4).
                        diffOp = new DiffDiagonal(snake.startX, snake.startY + 1, snake.diagonalSize());
                    } else {
                        // Otherwise the first step went right, so the diagonal begins one column
                        // later.
                        diffOp = new DiffDiagonal(snake.startX + 1, snake.startY, snake.diagonalSize());
                    }
                    result.add(diffOp);
                }
                DiffRange next;
                if (pool.isEmpty()) {
                    next = new DiffRange();
                } else {
                    next = (DiffRange) pool.remove(pool.size() - 1);
                }
                next.oldStart = range.oldStart;
                next.newStart = range.newStart;
                next.oldEnd = snake.startX;
                next.newEnd = snake.startY;
                queue.add(next);
                int xStart = snake.endX;
                int yStart = snake.endY;
                range.oldEnd = range.oldEnd;
                range.newEnd = range.newEnd;
                range.oldStart = xStart;
                range.newStart = yStart;
                // range is reused for the region after the snake and pushed last, so it comes off
                // the stack next.
                queue.add(range);
            } else {
                // A region without a snake is not split further; its object is kept for reuse.
                pool.add(range);
            }
        }
        // Regions finish in stack order, so the diagonals are sorted with DIAGONAL_ORDER first.
        Collections.sort(result, ExceptionFormatter.DIAGONAL_ORDER);
        DiffOutcome diffResult = new DiffOutcome(callback, result, forward, backward);
        // The outcome is handed to the owner's main executor rather than delivered on the thread
        // that runs run.
        this.owner.mainExecutor.execute(new TaskRunnable(this, 4, diffResult));
    }
}
