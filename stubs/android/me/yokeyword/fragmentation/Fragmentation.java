// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Global settings, set once by the application through builder()...install().
 */
public class Fragmentation {

    /** Stack view mode that shows no floating fragment-stack view (the only mode this stand-in has). */
    public static final int NONE = 0;

    private static boolean sDebug;
    private static ExceptionHandler sHandler;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /**
     * Commits ft even when the host has already saved its state. That case is an error: in debug
     * mode it is thrown, otherwise it goes to the installed ExceptionHandler and the commit goes on.
     */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        if (fm.isStateSaved()) {
            IllegalStateException e = new IllegalStateException("Can not perform this action after onSaveInstanceState");
            if (sDebug) {
                throw e;
            }
            if (sHandler != null) {
                sHandler.onException(e);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public static class FragmentationBuilder {
        private boolean debug;
        private ExceptionHandler handler;

        /** Chooses the floating stack view; this stand-in draws none, whatever the mode. */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            sDebug = debug;
            sHandler = handler;
            return new Fragmentation();
        }
    }
}
