package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.ExecutorsKt;

public final class CoroutineScopes {
  /** Runs coroutines on the main thread. */
  public static final AppDispatchers MAIN =
      new AppDispatchers(ExecutorsKt.from(new Handler(Looper.getMainLooper())::post));

  private CoroutineScopes() {}

  /** Coroutines on the main thread that are cancelled when fragment is destroyed. */
  public static CoroutineScope lifecycleScope(BasePreferenceFragment fragment) {
    if (fragment.lifecycleJob == null) {
      fragment.lifecycleJob = new Job(null);
    }
    CoroutineContext context = fragment.lifecycleJob.plus(MAIN);
    return () -> context;
  }
}
