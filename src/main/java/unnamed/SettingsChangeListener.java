/*
 * Function-reference callback with two behaviours picked by kind. Kind 0 reacts to an
 * enabled-state change on a FreezeController: it acquires or releases a handle, refreshes the
 * controller and swaps the overlay state it has applied. Any other kind handles a preference
 * change on a SettingsFragment: it refreshes the activity menu, then decides by key prefix whether
 * the change may proceed, checking the matching privilege or permission and showing a dialog or
 * toast, or launching a background request, when it is missing. Every Throwable from either path
 * is rethrown unchecked.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.aistra.hail.R;
import com.aistra.hail.ui.main.MainActivity;
import com.aistra.hail.ui.settings.SettingsFragment;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsChangeListener extends FunctionReferenceBase implements Invokable2 {
    /**
     * Selects the branch in invoke: 0 for the freeze toggle, anything else for the settings check.
     */
    public final int kind;

    /**
     * Reference metadata goes to the base class, which supplies the receiver field that invoke
     * reads.
     */
    public SettingsChangeListener(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, ownerClass, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The whole body is wrapped so that checked exceptions, such as those from the reflection
        // call in the privapp_ branch, can be rethrown without being declared.
        try {
            Object receiver = this.receiver;
            switch (this.kind) {
                // Here first is the previous state and second the current one; the receiver must
                // be a FreezeController.
                case 0: {
                    ToggleState oldState = (ToggleState) first;
                    ToggleState currentState = (ToggleState) second;
                    FreezeController controller = (FreezeController) receiver;
                    // Nothing happens unless the controller is attached and the enabled flag
                    // actually changed, so repeated identical states are ignored.
                    if (controller.attached) {
                        boolean frozen = currentState.isEnabled();
                        if (frozen != oldState.isEnabled()) {
                            // The listener, if set, hears the new value before any handle or
                            // overlay work is done.
                            ToggleListener listener = controller.listener;
                            if (listener != null) {
                                listener.onToggle(frozen);
                            }

                            if (frozen) {
                                // SetFrozenAction is launched in the controller's scope rather
                                // than awaited here.
                                CoroutineBuildersKt.launch(controller.coroutineScope(), null, null, new SetFrozenAction(controller, null, 4), 3);
                                // The handle is read from holder.value right after observe
                                // returns; a null value skips acquire but is still stored.
                                ResultHolder holder = new ResultHolder();
                                TaskRunnerKt.observe(controller, new RunnableAction(holder, 12, controller));
                                FreezeHandle handle = (FreezeHandle) holder.value;
                                if (handle != null) {
                                    handle.acquire();
                                }

                                controller.handle = handle;
                                // The extra update runs only when a profile holder exists and its
                                // node is attached.
                                ProfileHolder profileHolder = controller.profileHolder;
                                if (profileHolder != null && profileHolder.getNode().attached) {
                                    controller.update();
                                }
                            } else {
                                // Disabling releases and drops the handle, then always updates,
                                // unlike the enabling path.
                                FreezeHandle handle = controller.handle;
                                if (handle != null) {
                                    handle.release();
                                }

                                controller.handle = null;
                                controller.update();
                            }

                            // The node is invalidated on every real change, before the overlay
                            // swap.
                            ViewDragCallback.invalidateNode(controller);
                            ElementContainer overlayNode = controller.overlayNode;
                            if (overlayNode != null) {
                                OverlayState appliedState = controller.overlayState;
                                // When enabling, any earlier state is applied wrapped and cleared
                                // before a fresh OverlayState is applied and remembered; when
                                // disabling, only the wrapped earlier state is applied, leaving
                                // none remembered. With no overlay node the field is left
                                // untouched.
                                if (frozen) {
                                    if (appliedState != null) {
                                        controller.applyState(overlayNode, new OverlayStateWrapper(appliedState));
                                        controller.overlayState = null;
                                    }

                                    OverlayState newState = new OverlayState();
                                    controller.applyState(overlayNode, newState);
                                    controller.overlayState = newState;
                                } else if (appliedState != null) {
                                    controller.applyState(overlayNode, new OverlayStateWrapper(appliedState));
                                    controller.overlayState = null;
                                }
                            }
                        }
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    // Here first is the changed preference, second its key, and the receiver a
                    // SettingsFragment whose activity must be a MainActivity.
                    PreferenceChange preference = (PreferenceChange) first;
                    String key = (String) second;
                    SettingsFragment fragment = (SettingsFragment) receiver;
                    ((MainActivity) fragment.requireActivity()).invalidateOptionsMenu();
                    // result is the value returned to the caller and starts false; granted starts
                    // true and is cleared when an asynchronous request is launched.
                    boolean result = false;
                    boolean granted = true;
                    // owner_ keys pass only if the app is device owner; otherwise a dialog shows
                    // the owner command text with a Copy button and the change is refused.
                    if (key.startsWith("owner_")) {
                        if (!OwnerSettings.isDeviceOwner()) {
                            AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireActivity());
                            builder.setTitle(R.string.title_set_owner);
                            String message = fragment.getString(R.string.msg_set_owner, OwnerSettings.ownerCommand);
                            ((DialogParams) builder.params).message = message;
                            builder.setPositiveButton(android.R.string.ok, null);
                            builder.setNeutralButton(android.R.string.copy, new DialogClickHandler(2));
                            // The message view is made selectable so the command text can be
                            // copied by hand; a null lookup result is tolerated.
                            TextView messageView = (MaterialTextView) builder.show().findViewById(android.R.id.message);
                            if (messageView != null) {
                                messageView.setTextIsSelectable(true);
                            }
                        } else {
                            result = true;
                        }
                    } else if (key.startsWith("dhizuku_")) {
                        Object outcome;
                        try {
                            PermissionUtils.initDhizuku(PermissionUtils.app());
                            if (!PermissionUtils.hasDhizukuPermission()) {
                                CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(fragment), null, null, new CheckPreferenceAction(preference, key, null, 0), 3);
                                granted = false;
                            }
                            outcome = granted;
                        } catch (Throwable t) {
                            // Any failure, including one from initialisation, is captured as a
                            // FailureResult instead of escaping.
                            outcome = new FailureResult(t);
                        }

                        // A captured failure is logged, reported with a short denial toast and
                        // turned into false, so the cast below always sees a Boolean.
                        Throwable error = ResultUtils.exceptionOrNull(outcome);
                        if (error != null) {
                            Log.e("Hail", ExceptionFormatter.format(error));
                            String msg = PermissionUtils.app().getString(R.string.permission_denied);
                            Toast.makeText(PermissionUtils.app(), msg, 0).show();
                            outcome = Boolean.FALSE;
                        }

                        result = (Boolean) outcome;
                    } else if (key.startsWith("su_")) {
                        // su_ keys run whoami and succeed only when the first value of the
                        // returned pair is 0; otherwise a denial toast is shown.
                        if (((Number) ShellCommands.exec("whoami").first).intValue() != 0) {
                            String msg = PermissionUtils.app().getString(R.string.permission_denied);
                            Toast.makeText(PermissionUtils.app(), msg, 0).show();
                        } else {
                            result = true;
                        }
                    } else if (key.startsWith("shizuku_")) {
                        Object outcome;
                        try {
                            if (ShizukuState.unsupportedVersion) {
                                throw new IllegalStateException("unsupported shizuku version");
                            }

                            // Cached flags in ShizukuState stop the service being asked again once
                            // permission was granted or a rationale was required.
                            if (!ShizukuState.permissionGranted) {
                                boolean permitted;
                                try {
                                    permitted = ((ShizukuService) ShizukuState.service()).checkPermission();
                                    ShizukuState.permissionGranted = permitted;
                                } catch (RemoteException e) {
                                    // RemoteException is wrapped so it reaches the catch below and
                                    // ends as false.
                                    throw new RuntimeException(e);
                                }

                                if (!permitted) {
                                    boolean showRationale;
                                    if (permitted) {
                                        showRationale = false;
                                    } else if (ShizukuState.rationaleRequired) {
                                        showRationale = true;
                                    } else {
                                        try {
                                            showRationale = ((ShizukuService) ShizukuState.service()).shouldShowRationale();
                                            ShizukuState.rationaleRequired = showRationale;
                                        } catch (RemoteException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }

                                    // When a rationale is indicated only a denial toast is shown;
                                    // otherwise a CheckPreferenceAction request is launched.
                                    // Either way the change is refused.
                                    if (showRationale) {
                                        String msg = PermissionUtils.app().getString(R.string.permission_denied);
                                        Toast.makeText(PermissionUtils.app(), msg, 0).show();
                                    } else {
                                        CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(fragment), null, null, new CheckPreferenceAction(preference, key, null, 1), 3);
                                    }

                                    granted = false;
                                }
                            }
                            outcome = granted;
                        } catch (Throwable t) {
                            outcome = new FailureResult(t);
                        }

                        Throwable error = ResultUtils.exceptionOrNull(outcome);
                        if (error != null) {
                            Log.e("Hail", ExceptionFormatter.format(error));
                            String msg = PermissionUtils.app().getString(R.string.shizuku_missing);
                            Toast.makeText(PermissionUtils.app(), msg, 0).show();
                            outcome = Boolean.FALSE;
                        }

                        result = (Boolean) outcome;
                    } else if (key.startsWith("island_")) {
                        Object outcome;
                        try {
                            // Breaking out of the labelled block skips the setup launch and keeps
                            // granted true.
                            permissionCheck: {
                                if (key.equals("island_hide")) {
                                    if (PermissionUtils.checkSelfPermission(PermissionUtils.app(), "com.oasisfeng.island.permission.FREEZE_PACKAGE") == 0) {
                                        break permissionCheck;
                                    }
                                }

                                if (key.equals("island_suspend")) {
                                    if (PermissionUtils.checkSelfPermission(PermissionUtils.app(), "com.oasisfeng.island.permission.SUSPEND_PACKAGE") == 0) {
                                        break permissionCheck;
                                    }
                                }

                                CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(fragment), null, null, new IslandSetupAction(fragment, key, null, 3), 3);
                                granted = false;
                            }
                            outcome = granted;
                        } catch (Throwable t) {
                            outcome = new FailureResult(t);
                        }

                        Throwable error = ResultUtils.exceptionOrNull(outcome);
                        if (error != null) {
                            Log.e("Hail", ExceptionFormatter.format(error));
                            String msg = PermissionUtils.app().getString(R.string.permission_denied);
                            Toast.makeText(PermissionUtils.app(), msg, 0).show();
                            outcome = Boolean.FALSE;
                        }

                        Boolean islandGranted = (Boolean) outcome;
                        // Island.refresh runs only when the change is allowed, after any failure
                        // was converted to false.
                        if (islandGranted) {
                            Island.refresh();
                        }

                        result = islandGranted;
                    } else if (key.startsWith("privapp_")) {
                        AppHelper helper = AppHelper.INSTANCE;
                        String packageName = PermissionUtils.app().getPackageName();
                        ApplicationInfo info = AppHelper.getApplicationInfo(helper, packageName);
                        String msg;
                        if (info != null) {
                            // privateFlags is read by reflection; a missing field or an access
                            // failure is rethrown through sneakyThrow.
                            Object privateFlags = ApplicationInfo.class.getField("privateFlags").get(info);
                            // 8 is the private flag marking a privileged system app
                            if ((((Integer) privateFlags).intValue() & 8) == 8) {
                                result = true;
                            } else {
                                msg = PermissionUtils.app().getString(R.string.permission_denied);
                                Toast.makeText(PermissionUtils.app(), msg, 0).show();
                            }
                        } else {
                            msg = PermissionUtils.app().getString(R.string.permission_denied);
                            Toast.makeText(PermissionUtils.app(), msg, 0).show();
                        }
                    } else {
                        result = true;
                    }

                    return result;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword is only for the compiler; sneakyThrow itself throws the original
            // Throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no conversion happens and the argument is
        // thrown as is.
        throw (T) thrown;
    }
}
