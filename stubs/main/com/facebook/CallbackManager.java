package com.facebook;

import android.content.Intent;

/**
 * Stand-in for Facebook's callback manager. The stand-in's dialogs answer their callbacks
 * themselves, so no activity result is left for it.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Always false here; Facebook's manager handles the request codes of its registered
            // callbacks.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
