/*
 * Combines an abstract drag callback with a set of unrelated static helpers that share no state
 * with each other. The matrix helpers treat a float[16] as a column-major 4x4 matrix, with
 * translation in slots 12 to 14, and quietly ignore shorter arrays. The text helpers match a query
 * against names in two ways: by phone-keypad digits through normalizeText, and by pinyin initials
 * or syllables through the recursive expanders. The int heap pair, pushInt and pollMax, must be
 * used together on the same IntArrayBuffer so that it stays in max-heap order. The remaining
 * helpers pack pairs into longs, binary-search sorted text lines, walk a semantics tree and emit
 * composable groups and nodes.
 */
package unnamed;

import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public abstract class ViewDragCallback {
    public static SharedResource sharedResource;

    /**
     * Overwrites all 16 slots with the identity matrix in place; an array shorter than 16 is left
     * unchanged rather than causing an index error.
     */
    public static final void setIdentity(float[] fArr) {
        if (fArr.length < 16) {
            return;
        }
        fArr[0] = 1f;
        fArr[1] = 0f;
        fArr[2] = 0f;
        fArr[3] = 0f;
        fArr[4] = 0f;
        fArr[5] = 1f;
        fArr[6] = 0f;
        fArr[7] = 0f;
        fArr[8] = 0f;
        fArr[9] = 0f;
        fArr[10] = 1f;
        fArr[11] = 0f;
        fArr[12] = 0f;
        fArr[13] = 0f;
        fArr[14] = 0f;
        fArr[15] = 1f;
    }

    /**
     * Returns true when the filter is null or empty, and otherwise true as soon as any non-empty
     * candidate, converted to keypad digits, matches the filter through MatchUtils.match.
     */
    public static boolean matchesT9(String filterText, String... str) {
        if (filterText != null && filterText.length() != 0) {
            for (String str2 : str) {
                if (str2 != null && str2.length() != 0) {
                    MatchRules rules = MatchUtils.RULES;
                    String normalized = normalizeText(str2);
                    StringBuilder builder = new StringBuilder();
                    String text = normalizeText(normalized);
                    int length = text.length();
                    // Each character of the normalized text is mapped one to one, so digits pass
                    // through unchanged and the digit string keeps the text's length; for example
                    // "Bob" becomes "262".
                    for (int index = 0; index < length; index++) {
                        // letters become the digit of their phone keypad key
                        char key = Character.toLowerCase(text.charAt(index));
                        if ('a' <= key && key < 'd') {
                            key = '2';
                        } else if ('d' <= key && key < 'g') {
                            key = '3';
                        } else if ('g' <= key && key < 'j') {
                            key = '4';
                        } else if ('j' <= key && key < 'm') {
                            key = '5';
                        } else if ('m' <= key && key < 'p') {
                            key = '6';
                        } else if ('p' <= key && key < 't') {
                            key = '7';
                        } else if ('t' <= key && key < 'w') {
                            key = '8';
                        } else if ('w' <= key && key < '{') {
                            key = '9';
                        }
                        builder.append(key);
                    }
                    if (MatchUtils.match(builder.toString(), filterText)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * An empty query matches everything, while an empty text matches nothing; pinyin matching also
     * runs only when the default locale's language is Chinese.
     */
    public static boolean matchesPinyin(String text, String query) {
        if (query == null || query.length() == 0) {
            return true;
        }
        if (text == null || text.length() == 0 || !CommonUtils.areEqual(Locale.getDefault().getLanguage(), Locale.CHINESE.getLanguage())) {
            return false;
        }
        // Queries up to 8 characters are compared against every string of first letters, so one
        // query can match through either reading of a character with several readings.
        if (query.length() <= 8) {
            ArrayList<String> initialsCombinations = new ArrayList<>();
            expandCharCombinations(new char[text.length()], 0, text, initialsCombinations);
            for (String candidate : initialsCombinations) {
                if (StringUtils.matchesIgnoreCase(candidate, query, true)) {
                    return true;
                }
            }
        }
        // Longer queries, up to 48 characters, are compared against full toneless syllables
        // instead. The number of candidate strings grows as the product of the reading counts of
        // the text's characters, and these query caps do not limit that growth.
        if (query.length() <= 48) {
            ArrayList<String> syllableCombinations = new ArrayList<>();
            int length = text.length();
            // The array starts filled with empty strings so the expander can write one syllable
            // per character slot without null checks.
            String[] syllables = new String[length];
            for (int index = 0; index < length; index++) {
                syllables[index] = "";
            }
            expandSyllableCombinations(syllables, 0, text, syllableCombinations);
            Iterator<String> iterator = syllableCombinations.iterator();
            while (iterator.hasNext()) {
                if (StringUtils.matchesIgnoreCase(iterator.next(), query, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Max-heap: removes the root together with every equal value and returns it.
    public static final int pollMax(IntArrayBuffer heap) {
        // Children of slot i sit at 2i+1 and 2i+2, matching the parent formula used by pushInt.
        int initialSize = heap.size;
        int top = heap.get(0);
        // The loop keeps removing roots while the new root still equals the original top, so
        // repeated maximum values leave the heap in one call. The first heap.get(0) needs a
        // non-empty heap.
        while (heap.size != 0 && heap.get(0) == top) {
            int size = heap.size;
            if (size == 0) {
                throw new NoSuchElementException("IntList is empty.");
            }
            int[] data = heap.data;
            size--;
            // The last element moves into the root and the tail slot is dropped, then it sifts
            // down toward the larger child until neither child is larger.
            heap.set(0, data[size]);
            heap.removeAt(heap.size - 1);
            int newSize = heap.size;
            int half = newSize >>> 1;
            int index = 0;
            while (index < half) {
                int current = heap.get(index);
                int rightIndex = (index + 1) * 2;
                int leftIndex = rightIndex - 1;
                int left = heap.get(leftIndex);
                if (rightIndex < newSize) {
                    int right = heap.get(rightIndex);
                    // The right child is taken only when it is strictly larger than the left, so
                    // on equal children the sift goes left.
                    if (right > left) {
                        if (right > current) {
                            heap.set(index, right);
                            heap.set(rightIndex, current);
                            index = rightIndex;
                            continue;
                        }
                        break;
                    }
                }
                if (left <= current) {
                    break;
                }
                heap.set(index, left);
                heap.set(leftIndex, current);
                index = leftIndex;
            }
        }
        return top;
    }

    /**
     * Always throws; for example code 5 with message "x" gives "Error code: 5, message: x".
     */
    public static final void throwSqlError(String str, int i) {
        throw new SQLException("Error code: " + i + ", message: ".concat(str));
    }

    // Keeps digits and latin letters, replaces other characters by their pinyin if known.
    public static String normalizeText(String input) {
        // Keeps ASCII digits and letters; ':', '{' and '[' are the characters just after '9', 'z'
        // and 'Z'. A character with known readings appends every reading in lookup order, and any
        // other character is dropped. The results list is filled but only the builder's text is
        // returned.
        StringBuilder builder = new StringBuilder();
        ArrayList<Object> results = new ArrayList<>(input.length());
        for (int index = 0; index < input.length(); index++) {
            char charAt = input.charAt(index);
            Object result;
            if ('0' <= charAt && charAt < ':') {
                builder.append(charAt);
                result = builder;
            } else if ('a' <= charAt && charAt < '{') {
                builder.append(charAt);
                result = builder;
            } else if ('A' <= charAt && charAt < '[') {
                builder.append(charAt);
                result = builder;
            } else {
                String[] lookup = PinyinTable.lookup(charAt);
                if (lookup != null) {
                    for (String str : lookup) {
                        builder.append(str);
                    }
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            }
            results.add(result);
        }
        return builder.toString();
    }

    /**
     * Multiplies the matrix on the right by a translation of (f, f2, 0), so only the last column
     * changes. Applied to the identity with (5, 3), it sets slot 12 to 5 and slot 13 to 3.
     */
    public static void translateMatrix(float[] fArr, float f, float f2) {
        if (fArr.length < 16) {
            return;
        }
        fArr[12] = (fArr[0] * f) + (fArr[4] * f2) + (fArr[8] * 0.0f) + fArr[12];
        fArr[13] = (fArr[1] * f) + (fArr[5] * f2) + (fArr[9] * 0.0f) + fArr[13];
        fArr[14] = (fArr[2] * f) + (fArr[6] * f2) + (fArr[10] * 0.0f) + fArr[14];
        fArr[15] = (fArr[3] * f) + (fArr[7] * f2) + (fArr[11] * 0.0f) + fArr[15];
    }

    // Converts the value read as an unsigned 64-bit number to a double.
    public static final double unsignedLongToDouble(long value) {
        return (value >>> 11) * 2048.0 + (value & 0x7ffL);
    }

    /**
     * Walks the subtree depth-first using an explicit stack and recurses only for nodes it
     * collects. Root nodes, nodes marked Invisible and nodes with empty bounds in root are skipped
     * together with their whole subtree.
     */
    public static final void collectSemanticsNodes(SemanticsElement semanticsNode, int depth, TargetCollector collector) {
        NodeStack nodeStack = new NodeStack(new SemanticsElement[16]);
        List children = semanticsNode.getChildren(false, false);
        while (true) {
            // Children are appended to the end of the stack and popped from the end, so the last
            // child is visited first.
            nodeStack.addAll(nodeStack.size, children);
            while (true) {
                int size = nodeStack.size;
                if (size == 0) {
                    return;
                }
                size--;
                SemanticsElement child = (SemanticsElement) nodeStack.removeAt(size);
                boolean isRoot = SemanticsUtils.isRoot(child);
                SemanticsConfig config = child.config;
                PropertyMap properties = config.properties;
                if (!isRoot && !properties.contains(SemanticsPropertyKeys.Invisible)) {
                    LayoutCoordinator coordinator = child.getCoordinator();
                    if (coordinator == null) {
                        // A visible node must be attached to a layout; otherwise its bounds cannot
                        // be measured, so the walk fails here.
                        throw Errors.illegalState("Expected semantics node to have a coordinator.");
                    }
                    Bounds bounds = Rects.fromBounds(NodeUtils.boundsInRoot(coordinator, true));
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsKey scrollByKey = SemanticsKeys.ScrollBy;
                        SuspendAction scrollBy = (SuspendAction) config.properties.get(scrollByKey);
                        RangeInfo rangeInfo = (RangeInfo) properties.get(SemanticsPropertyKeys.ProgressBarRange);
                        // A node is collected only when it has a ScrollBy action and a
                        // ProgressBarRange whose current value is above zero. It is stored with
                        // depth + 1, its own subtree is searched with that deeper depth, and the
                        // walk then goes on with the nodes already on the stack.
                        if (scrollBy != null && rangeInfo != null && ((Number) rangeInfo.current.invoke()).floatValue() > 0.0f) {
                            int childDepth = 1 + depth;
                            collector.add(new DragTarget(child, childDepth, bounds, coordinator));
                            collectSemanticsNodes(child, childDepth, collector);
                            continue;
                        }
                        // Any other visible node is not collected, but its children are pushed at
                        // the same depth by breaking back to the outer loop.
                        children = child.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Emits a restartable group that keeps one BindingHolder per obj and contentFactory pair. It
     * then links the holder to the holder provided by the enclosing LocalBinding and renders
     * content with the holder provided to it.
     */
    public static final void bindComposable(Object obj, int index, ContentFactory contentFactory, Content content, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(872548579);
        int flags;
        // Each parameter uses two bits of the flags: 4, 32, 256 or 2048 means changed, and 2, 16,
        // 128 or 1024 means unchanged. Bits the caller already set are kept as they are.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changedInstance(obj) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= composer.changedInt(index) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            flags |= composer.changedInstance(contentFactory) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            flags |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // The mask 1171 covers bit 1 and the change pairs of obj, index and content; the body may
        // be skipped when those pairs read 1170, meaning none of them changed.
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            boolean changed = composer.changed(obj) | composer.changed(contentFactory);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // A new holder is built only when obj or contentFactory changed, or when nothing was
            // remembered yet; otherwise the same holder is reused and only its index is updated.
            if (changed || rememberedValue == empty) {
                rememberedValue = new BindingHolder(obj, contentFactory);
                composer.updateRememberedValue(rememberedValue);
            }
            BindingHolder bindingHolder = (BindingHolder) rememberedValue;
            bindingHolder.index = index;
            ObservableState state = bindingHolder.state;
            LocalKey localKey = LocalBinding.LOCAL;
            BindingHolder bindingHolder2 = (BindingHolder) composer.consume(localKey);
            SnapshotScope snapshot = SnapshotSupport.current();
            ToggleListener readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            // The state write happens with the current snapshot made current, and the finally
            // restores the previous snapshot and its read observer even if the write throws.
            SnapshotScope previous = SnapshotSupport.makeCurrent(snapshot);
            try {
                if (bindingHolder2 != (BindingHolder) state.getValue()) {
                    state.setValue(bindingHolder2);
                    // While the holder has a positive refCount it keeps a retained reference to
                    // its parent. On a parent change, the old parent is released and the new one
                    // retained, so each retain is matched by a later release.
                    if (bindingHolder.refCount > 0) {
                        BindingHolder bindingHolder3 = bindingHolder.parent;
                        if (bindingHolder3 != null) {
                            bindingHolder3.release();
                        }
                        if (bindingHolder2 != null) {
                            bindingHolder2.retain();
                        } else {
                            bindingHolder2 = null;
                        }
                        bindingHolder.parent = bindingHolder2;
                    }
                }
            } finally {
                SnapshotSupport.restore(snapshot, previous, readObserver);
            }
            boolean changed2 = composer.changed(bindingHolder);
            Object rememberedValue2 = composer.rememberedValue();
            // The callback wrapping the holder is remembered and rebuilt only when the holder
            // instance changes, so observing does not create a new listener on every pass.
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new IndexedCallback(12, bindingHolder);
                composer.updateRememberedValue(rememberedValue2);
            }
            Effects.observe(bindingHolder, (ToggleListener) rememberedValue2, composer);
            // Shifting the flags right by 6 and masking with 112 moves content's change pair into
            // the slot that render expects for its content argument.
            Layouts.render(localKey.provides(bindingHolder), content, composer, ((flags >> 6) & 112) | 8);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition the group is re-run with the same arguments and the caller's
            // original changedFlags.
            endRestartGroup.block = new BindingUpdate(obj, index, contentFactory, content, changedFlags);
        }
    }

    public static final void renderLayout(UiComposer composer, UiModifier modifier) {
        BasicMeasurePolicy measurePolicy = BasicMeasurePolicy.EMPTY;
        long keyHash = composer.compoundKeyHash;
        // Folds the 64-bit key hash into an int by XOR-ing its high and low halves.
        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
        UiModifier wrap = ComposeUtils.wrap(composer, modifier);
        LocalMap localMap = composer.getLocalMap();
        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
        composer.startNode();
        // A new node is created only while the composer is inserting; otherwise the existing node
        // at this position is reused before the setters run.
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
        NodeUpdates.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
        NodeUpdates.apply(composer, NodeSetters.SET_DEFAULTS);
        NodeUpdates.set(composer, NodeSetters.SET_MODIFIER, wrap);
        NodeUpdates.setInt(composer, compositeKeyHash, NodeSetters.SET_COMPOSITE_KEY_HASH);
        composer.endNode(true);
    }

    public static final void renderSheet(boolean z, ToggleListener toggleListener, Content content, UiModifier modifier, boolean z2, SuspendAction suspendAction, UiComposer composer, int i) {
        composer.startRestartGroup(166331748);
        // Flags for parameters that are not compared are forced on, with 3072 for modifier and
        // 1572864 for suspendAction, so only z, toggleListener and z2 decide skipping.
        int flags = i | (composer.changedBoolean(z) ? 4 : 2) | (composer.changedInstance(toggleListener) ? 32 : 16) | 3072 | (composer.changedBoolean(z2) ? 16384 : 8192) | 1572864;
        UiModifier modifier2;
        // The group is skipped only when the masked change bits show no change and the composer
        // allows skipping. In that case the incoming modifier is handed to the restart block
        // unchanged.
        if ((599187 & flags) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Cache cache = new Cache(2);
            // A new state holder and cache are built on every pass that is not skipped.
            SheetStateHolder sheetState = new SheetStateHolder(z, z2, cache, toggleListener);
            ModalSheet.layout(content, new SheetWrapper(sheetState), z2, suspendAction, null,
                    ComposableLambdas.rememberLambda(80349207, new SheetContent(z, z2), composer), null, composer,
                    ((flags >> 6) & 896) | 224262, 64);
            // After rendering, the restart block receives the root modifier instead of the
            // incoming one.
            modifier2 = ModifierRoot.INSTANCE;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SheetUpdate(z, toggleListener, content, modifier2, z2, suspendAction, i);
        }
    }

    /**
     * Places start in the high 32 bits and end in the low 32 bits, so start 3 and end 7 give
     * 0x0000000300000007. Negative values are reported through Checks.fail before packing.
     */
    public static final long packIntRange(int start, int end) {
        if (start < 0 || end < 0) {
            Checks.fail("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // Masking end keeps its sign bit from spreading into the high half.
        long packed = (end & 0xffffffffL) | ((long) start << 32);
        int initialized = TextRangeSupport.initialized;
        return packed;
    }

    /**
     * Stores the raw bits of f in the high half and f2 in the low half; the mask stops a negative
     * f2's sign bits from overwriting f.
     */
    public static final long packFloats(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        long packed = (Float.floatToRawIntBits(f2) & 0xffffffffL) | (high << 32);
        int initialized = OffsetSupport.initialized;
        return packed;
    }

    /**
     * Binary-searches entries sorted by ascending start and returns the index of an equal start,
     * or of the last entry whose start is below value. It returns 0 when value lies before the
     * first entry or the stack is empty. With starts [0, 10, 20], value 15 gives 1 and value 25
     * gives 2.
     */
    public static final int findInsertIndex(int value, NodeStack nodeStack) {
        int high = nodeStack.size - 1;
        int low = 0;
        while (low < high) {
            int middle = ((high - low) / 2) + low;
            Object[] items = nodeStack.content;
            int start = ((RangeEntry) items[middle]).start;
            if (start == value) {
                return middle;
            }
            if (start >= value) {
                high = middle - 1;
            } else {
                low = middle + 1;
                // Stops as soon as value falls between this entry's start and the next one's,
                // which makes middle the containing entry.
                if (value < ((RangeEntry) items[low]).start) {
                    return middle;
                }
            }
        }
        return low;
    }

    // Max-heap insert that skips a value equal to the root or the last element.
    public static final void pushInt(IntArrayBuffer heap, int value) {
        // Only the root and the last slot are checked, so a value equal to some other element can
        // still be inserted twice.
        if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
            return;
        }
        int index = heap.size;
        // The value is appended first to grow the buffer; larger values then shift parents down
        // into the hole, and the value is written once at its final slot.
        heap.add(value);
        while (index > 0) {
            // For slot index, the parent is ((index + 1) >>> 1) - 1, which equals (index - 1) / 2;
            // slot 4 has parent 1.
            int parent = ((index + 1) >>> 1) - 1;
            int parentValue = heap.get(parent);
            if (value <= parentValue) {
                break;
            }
            heap.set(index, parentValue);
            index = parent;
        }
        heap.set(index, value);
    }

    /**
     * Returns a fresh identity matrix in the same column-major layout that setIdentity writes.
     */
    public static float[] identityMatrix() {
        return new float[]{1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f};
    }

    /**
     * Runs a single step of the prepared statement and closes it whether or not the step throws; a
     * throwable from the step is passed to closeFinally and then propagates.
     */
    public static final void execSql(SqlConnection connection, String sql) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(statement, th);
            }
        }
        Closeables.closeFinally(statement, null);
    }

    /**
     * Returns the line whose range [startIndex, endIndex) contains index, found by binary search
     * over lines sorted by position. An index past the last line's end is reported through
     * Checks.fail.
     */
    public static final int findParagraphIndex(int index, List<TextLine> list) {
        int lastEnd = ((TextLine) ListUtils.last(list)).endIndex;
        if (index > ((TextLine) ListUtils.last(list)).endIndex) {
            Checks.fail("Index " + index + " should be less or equal than last line's end " + lastEnd);
        }
        // The last line's end, such as a cursor at the end of the text, lies in the last line.
        if (index == lastEnd) {
            return list.size() - 1;
        }
        int high = list.size() - 1;
        int low = 0;
        int found;
        while (true) {
            if (low > high) {
                // When no line contains index, found becomes the negative encoding -(insertion
                // point + 1), which the range check below rejects.
                found = -(low + 1);
                break;
            }
            found = (low + high) >>> 1;
            TextLine line = list.get(found);
            int compare;
            if (line.startIndex > index) {
                compare = 1;
            } else if (line.endIndex <= index) {
                compare = -1;
            } else {
                compare = 0;
            }
            if (compare < 0) {
                low = found + 1;
                continue;
            }
            if (compare <= 0) {
                break;
            }
            high = found - 1;
        }
        if (found >= 0 && found < list.size()) {
            return found;
        }
        // The failure message lists every line so that a gap in the ranges can be seen; if
        // Checks.fail returns, the out-of-range index is still returned.
        Checks.fail(StringBuilders.build(found, "Found paragraph index ", " should be in range [0, ").append(list.size())
                .append(").\nDebug info: index=").append(index).append(", paragraphs=[")
                .append(ListFormatter.joinToString(list, null, new ItemFormatter(21), 31)).append(']').toString());
        return found;
    }

    /**
     * Binary-searches lines by [startLineIndex, endLineIndex). On a miss it returns -(insertion
     * point + 1). With lines [0,2) and [2,5), line index 3 returns 1 and line index 5 returns -3.
     */
    public static final int findRangeIndex(int lineIndex, List<TextLine> list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            TextLine line = list.get(middle);
            int compare;
            if (line.startLineIndex > lineIndex) {
                compare = 1;
            } else if (line.endLineIndex <= lineIndex) {
                compare = -1;
            } else {
                compare = 0;
            }
            if (compare < 0) {
                low = middle + 1;
            } else if (compare > 0) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        return -(low + 1);
    }

    /**
     * Maps a vertical offset to a line using [top, bottom) ranges. Offsets at or above zero but
     * within the first line search normally, offsets at or below zero give 0 and offsets past the
     * last bottom give the last line. An offset in a gap between lines returns the negative
     * insertion encoding.
     */
    public static final int findOffsetIndex(ArrayList<TextLine> arrayList, float y) {
        if (y <= 0.0f) {
            return 0;
        }
        if (y >= ((TextLine) ListUtils.last(arrayList)).bottom) {
            return arrayList.size() - 1;
        }
        int high = arrayList.size() - 1;
        int low = 0;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            TextLine line = arrayList.get(middle);
            int compare;
            if (line.top > y) {
                compare = 1;
            } else if (line.bottom <= y) {
                compare = -1;
            } else {
                compare = 0;
            }
            if (compare < 0) {
                low = middle + 1;
            } else if (compare > 0) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        return -(low + 1);
    }

    /**
     * Unpacks both floats, halves each and repacks them in the same halves, so a packed (4, 6)
     * becomes (2, 3).
     */
    public static final long halvePackedFloats(long j) {
        return (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) / 2.0f)) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f)) & 4294967295L);
    }

    // Builds every string made of the first pinyin letter of each character.
    public static void expandCharCombinations(char[] chars, int index, String text, ArrayList<String> results) {
        // Fills one slot per character, in order: a character with no readings keeps itself, and
        // one with readings branches once per distinct first letter. The text must not be empty,
        // because index 0 is read before any length check.
        int position = 0;
        if (index == text.length() - 1) {
            String[] lookup = PinyinTable.lookup(text.charAt(index));
            if (lookup == null) {
                chars[index] = text.charAt(index);
                results.add(new String(chars));
                return;
            }
            ArrayList<Character> initials = new ArrayList<>(lookup.length);
            for (String syllable : lookup) {
                initials.add(Character.valueOf(syllable.charAt(0)));
            }
            // A LinkedHashSet removes repeated first letters but keeps their first-seen order, so
            // two readings that share a first letter produce one branch, not two.
            char[] distinctInitials = ListUtils.toCharArray(ListUtils.toList(new LinkedHashSet<>(initials)));
            int length = distinctInitials.length;
            for (; position < length; position++) {
                // At the last character, the shared array is written in place, which is fine
                // because new String copies it before the next write.
                chars[index] = distinctInitials[position];
                results.add(new String(chars));
            }
        } else {
            String[] lookup = PinyinTable.lookup(text.charAt(index));
            if (lookup == null) {
                // Each recursive branch gets its own copy, so sibling branches never see each
                // other's letters.
                char[] copy = Arrays.copyOf(chars, chars.length);
                copy[index] = text.charAt(index);
                expandCharCombinations(copy, index + 1, text, results);
                return;
            }
            ArrayList<Character> initials = new ArrayList<>(lookup.length);
            for (String syllable : lookup) {
                initials.add(Character.valueOf(syllable.charAt(0)));
            }
            char[] distinctInitials = ListUtils.toCharArray(ListUtils.toList(new LinkedHashSet<>(initials)));
            int length = distinctInitials.length;
            for (; position < length; position++) {
                char initial = distinctInitials[position];
                char[] copy = Arrays.copyOf(chars, chars.length);
                copy[index] = initial;
                expandCharCombinations(copy, index + 1, text, results);
            }
        }
    }

    // Builds every string made of the full pinyin syllable (without tone) of each character.
    public static void expandSyllableCombinations(String[] syllables, int index, String text, ArrayList<String> results) {
        // Works like expandCharCombinations but with whole readings. The last character of each
        // reading is cut off before the de-duplication, and each finished array is joined into one
        // string with ArrayUtils.join.
        if (index == text.length() - 1) {
            String[] lookup = PinyinTable.lookup(text.charAt(index));
            if (lookup == null) {
                syllables[index] = String.valueOf(text.charAt(index));
                results.add(ArrayUtils.join(62, syllables));
                return;
            }
            ArrayList<String> withoutTone = new ArrayList<>(lookup.length);
            for (String syllable : lookup) {
                // This cut assumes every reading is at least one character long; readings that
                // differ only in that last character collapse into a single branch.
                withoutTone.add(syllable.substring(0, syllable.length() - 1));
            }
            Iterator<String> iterator = ((List<String>) ListUtils.toList(new LinkedHashSet<>(withoutTone))).iterator();
            while (iterator.hasNext()) {
                syllables[index] = iterator.next();
                results.add(ArrayUtils.join(62, syllables));
            }
        } else {
            String[] lookup = PinyinTable.lookup(text.charAt(index));
            if (lookup == null) {
                // Characters without readings are copied in as themselves, so mixed text still
                // yields exactly one string per branch.
                String[] copy = Arrays.copyOf(syllables, syllables.length);
                copy[index] = String.valueOf(text.charAt(index));
                expandSyllableCombinations(copy, index + 1, text, results);
                return;
            }
            ArrayList<String> withoutTone = new ArrayList<>(lookup.length);
            for (String syllable : lookup) {
                withoutTone.add(syllable.substring(0, syllable.length() - 1));
            }
            for (String syllable : (List<String>) ListUtils.toList(new LinkedHashSet<>(withoutTone))) {
                String[] copy = Arrays.copyOf(syllables, syllables.length);
                copy[index] = syllable;
                expandSyllableCombinations(copy, index + 1, text, results);
            }
        }
    }

    /**
     * Resolves the holder's node through requireNode and flushes it.
     */
    public static final void invalidateNode(SemanticsNodeHolder semanticsNodeHolder) {
        CommonUtils.requireNode(semanticsNodeHolder).flush();
    }

    /**
     * Maps a packed (x, y) point with z taken as 0 through the matrix, dividing by w for
     * perspective. With the identity, w is 1 and the point comes back unchanged.
     */
    public static final long mapPoint(float[] fArr, long point) {
        if (fArr.length < 16) {
            return point;
        }
        float m0 = fArr[0];
        float m1 = fArr[1];
        float m3 = fArr[3];
        float m4 = fArr[4];
        float m5 = fArr[5];
        float m7 = fArr[7];
        float m12 = fArr[12];
        float m13 = fArr[13];
        float m15 = fArr[15];
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 4294967295L));
        float inverseW = 1.0f / ((m7 * y) + (m3 * x) + m15);
        // 2139095040 is the IEEE bit pattern of positive infinity; masking off the sign catches
        // infinite and NaN inverses, so a w of zero maps the point to (0, 0) instead of infinity.
        if ((Float.floatToRawIntBits(inverseW) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW = 0.0f;
        }
        float mappedY = ((m5 * y) + (m1 * x) + m13) * inverseW;
        return (((long) Float.floatToRawIntBits(((m4 * y) + (m0 * x) + m12) * inverseW)) << 32) | (((long) Float.floatToRawIntBits(mappedY)) & 4294967295L);
    }

    /**
     * Maps all four corners of the rectangle with their own perspective divide and replaces the
     * rectangle with the axis-aligned box around them. Corner products are shared between corners
     * to avoid multiplying twice.
     */
    public static final void transformRectBounds(float[] fArr, RectBox rect) {
        if (fArr.length < 16) {
            return;
        }
        float m0 = fArr[0];
        float m1 = fArr[1];
        float m3 = fArr[3];
        float m4 = fArr[4];
        float m5 = fArr[5];
        float m7 = fArr[7];
        float m12 = fArr[12];
        float m13 = fArr[13];
        float m15 = fArr[15];
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        float wLeft = m3 * left;
        float wTop = m7 * top;
        float inverseW1 = 1.0f / (wLeft + wTop + m15);
        int floatToRawIntBits = Float.floatToRawIntBits(inverseW1);
        float inverseW4 = 0.0f;
        if ((floatToRawIntBits & Integer.MAX_VALUE) >= 2139095040) {
            inverseW1 = 0.0f;
        }
        float xLeft = m0 * left;
        float xTop = m4 * top;
        float x1 = (xLeft + xTop + m12) * inverseW1;
        float yLeft = left * m1;
        float yTop = top * m5;
        float y1 = (yLeft + yTop + m13) * inverseW1;
        float wBottom = m7 * bottom;
        float inverseW2 = 1.0f / (wLeft + wBottom + m15);
        if ((Float.floatToRawIntBits(inverseW2) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW2 = 0.0f;
        }
        float xBottom = m4 * bottom;
        float x2 = (xLeft + xBottom + m12) * inverseW2;
        float yBottom = m5 * bottom;
        float y2 = (yLeft + yBottom + m13) * inverseW2;
        float wRight = m3 * right;
        float inverseW3 = 1.0f / (wTop + wRight + m15);
        if ((Float.floatToRawIntBits(inverseW3) & Integer.MAX_VALUE) >= 2139095040) {
            inverseW3 = 0.0f;
        }
        float xRight = m0 * right;
        float x3 = (xRight + xTop + m12) * inverseW3;
        float yRight = right * m1;
        float y3 = (yTop + yRight + m13) * inverseW3;
        // Here the fourth inverse replaces the preset zero only when it is finite, which matches
        // the clamping of the other three corners.
        float lastInverseW = 1.0f / (wRight + wBottom + m15);
        if ((Float.floatToRawIntBits(lastInverseW) & Integer.MAX_VALUE) < 2139095040) {
            inverseW4 = lastInverseW;
        }
        float x4 = (xRight + xBottom + m12) * inverseW4;
        float y4 = (yRight + yBottom + m13) * inverseW4;
        // Taking the min and max over all four corners keeps the result ordered even when the
        // matrix rotates or mirrors the rectangle.
        rect.left = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
        rect.top = Math.min(y1, Math.min(y2, Math.min(y3, y4)));
        rect.right = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
        rect.bottom = Math.max(y1, Math.max(y2, Math.max(y3, y4)));
    }

    /**
     * Default is a no-op; subclasses override it only when they need to react.
     */
    public void onViewCaptured(View view, int pointerId) {
    }

    public void onRestoreStateChanged(boolean state) {
    }

    public void postDeferredState(int state) {
        // Posts the state to the main thread's queue, so the DeferredStateTask runs later on the
        // main thread no matter which thread calls this.
        new Handler(Looper.getMainLooper()).post(new DeferredStateTask(state, 0, this));
    }

    /**
     * A drag range of 0 is the default for both axes, for any view.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public abstract void onDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract void onEnabledChanged(boolean enabled);

    public abstract boolean tryCaptureView(View view, int pointerId);

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view, int top);

    public abstract DragController createController();

    public abstract void onEdgeTouched(int edgeFlags);

    public abstract void onTypefaceChanged(Typeface typeface);
}
