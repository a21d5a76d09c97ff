/*
 * Shows and hides the soft keyboard for a view through one controller picked at construction. On
 * API 30 and later it uses an Api30Controller, which drives the IME insets through
 * WindowInsetsController; otherwise it uses a BaseController, which focuses a view and uses
 * InputMethodManager. Api30Controller.show asks the insets controller to show the IME and then
 * runs the base show. Its hide uses the insets and falls back to InputMethodManager when needed.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftInputController {
    public final BaseController controller;

    public static class ControllerBase {

    }

    public static class BaseController extends ControllerBase {

        public final View view;

        public BaseController(View view) {
            this.view = view;
        }

        /**
         * The target is the view itself, after requesting focus, when it edits text or is in edit
         * mode. Otherwise it is the root's focused view, and failing that the root's content view.
         * Nothing is posted unless the target's window has focus.
         */
        public void show() {
            View focus;
            View current = view;
            if (current != null) {
                if (current.isInEditMode() || current.onCheckIsTextEditor()) {
                    focus = current;
                    focus.requestFocus();
                    focus = current;
                } else {
                    focus = current.getRootView().findFocus();
                }

                if (focus == null) {
                    focus = current.getRootView().findViewById(android.R.id.content);
                }

                if (focus != null && focus.hasWindowFocus()) {
                    focus.post(new ViewRunnable(focus, (byte) 1));
                }
            }

        }

        public void hide() {
            View current = view;
            // Does nothing when there is no view, as with the deprecated constructor.
            if (current != null) {
                InputMethodManager imm = (InputMethodManager) current.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(current.getWindowToken(), 0);
            }
        }
    }

    public static final class Api30Controller extends BaseController {
        public WindowInsetsController insetsController;

        /**
         * Holds the same view as the base view when built from a View, and stays null with the
         * deprecated constructor.
         */
        public View view2;

        @Override
        public final void show() {
            View current = view2;
            if (current != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                InputMethodManager imm = (InputMethodManager) current.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.isActive();
            }

            // A controller given at construction is used first; otherwise one is fetched from
            // view2 on each call.
            WindowInsetsController wic = insetsController;
            if (wic == null) {
                View view = view2;
                if (view != null) {
                    wic = view.getWindowInsetsController();
                } else {
                    wic = null;
                }
            }
            if (wic != null) {
                wic.show(WindowInsets.Type.ime());
            }
            // The base show runs after the insets request, so on API 30 and later both paths are
            // tried.
            super.show();
        }

        @Override
        public final void hide() {
            View current = view2;
            WindowInsetsController wic = insetsController;
            if (wic == null) {
                View view = view2;
                if (view != null) {
                    wic = view.getWindowInsetsController();
                } else {
                    wic = null;
                }
            }

            if (wic != null) {
                // The flag is read right after the listener is added. If it is still false and
                // view2 exists, the keyboard is also hidden through InputMethodManager before the
                // insets hide.
                AtomicBoolean controllable = new AtomicBoolean(false);
                InsetsControlListener listener = new InsetsControlListener(controllable);
                wic.addOnControllableInsetsChangedListener(listener);
                if (!controllable.get() && current != null) {
                    InputMethodManager imm = (InputMethodManager) current.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(current.getWindowToken(), 0);

                }
                wic.removeOnControllableInsetsChangedListener(listener);
                wic.hide(WindowInsets.Type.ime());
            } else {
                // With no insets controller at all, the base hide runs against the base view.
                super.hide();
            }
        }

        public Api30Controller(View view) {
            super(view);
        }
    }

    @Deprecated
    public SoftInputController(WindowInsetsController windowInsetsController) {
        Api30Controller api30Controller = new Api30Controller(null);
        api30Controller.insetsController = windowInsetsController;
        controller = api30Controller;
    }

    public SoftInputController(View view) {
        // The SDK check picks the controller once; R is API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30Controller api30Controller = new Api30Controller(view);
            api30Controller.view2 = view;
            controller = api30Controller;
            return;
        }
        controller = new BaseController(view);
    }
}
