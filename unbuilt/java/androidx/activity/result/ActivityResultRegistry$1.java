/*
 * Keeps a registry's callback for one key in step with a lifecycle owner. On start it records the
 * callback and contract under the key, then hands over any result waiting in pendingResults or
 * restoredState. On stop it removes only the callback entry, and on destroy it unregisters the
 * key.
 */
package androidx.activity.result;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

class ActivityResultRegistry$1 implements LifecycleEventObserver {
    /**
     * These fields are assigned from outside and must be set before onStateChanged runs, or the
     * registry access fails.
     */
    ActivityResultContract contract;
    ActivityResultCallback callback;
    ActivityResultRegistry registry;
    String key;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            ActivityResultRegistry.BindingInfo<?> bindingInfo =
                    new ActivityResultRegistry.BindingInfo<>(this.callback, this.contract);
            this.registry.callbacks.put(key, bindingInfo);
            // Deliver results that arrived while the owner was not started.
            if (this.registry.pendingResults.containsKey(key)) {
                Object pendingResult = this.registry.pendingResults.get(key);
                this.registry.pendingResults.remove(key);
                this.callback.onActivityResult(pendingResult);
            }
            // This result goes through contract.parseResult, unlike the pending one above, and its
            // entry is removed first so a later ON_START does not deliver it again.
            ActivityResult activityResult =
                    (ActivityResult) this.registry.restoredState.getParcelable(this.key);
            if (activityResult != null) {
                this.registry.restoredState.remove(key);
                this.callback
                        .onActivityResult(this.contract.parseResult(activityResult.getResultCode(), activityResult.getData()));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            this.registry.callbacks.remove(this.key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            this.registry.unregister(this.key);
        }
    }
}
