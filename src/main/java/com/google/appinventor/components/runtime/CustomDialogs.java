/*
 * Shows a chosen arrangement as a title-less pop-up dialog. CreateDialog pulls the arrangement's
 * view off the screen, deletes the arrangement component from the form and makes the view the
 * dialog's content, so it must run before ShowDialog. ShowDialog, HideDialog and DismissDialog
 * drive the one Dialog made in the constructor and raise DialogShown, DialogHiden and
 * DialogDismissed. A cancel by back press or outside touch also raises DialogDismissed unless
 * IsCancel turned cancelling off.
 */
package com.google.appinventor.components.runtime;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(category = ComponentCategory.USERINTERFACE,
                   description = "Custom Dialog Components , make any arrangement Dialogs ",
                   iconName = "images/notifier.png",
                   nonVisible = true,
                   version = 1)

@SimpleObject
public final class CustomDialogs extends AndroidNonvisibleComponent {
 private Dialog dialog;
  private View view;


 public CustomDialogs(ComponentContainer container) {
    super(container.$form());
    dialog =new Dialog(form);
      // Android requires window features to be requested before content is set, so this runs here,
      // ahead of any CreateDialog call.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Closing a cancelable dialog with back or an outside touch is a dismissal too.
      dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
          DialogDismissed();
        }
      });


   }
    // Detaches the arrangement's view from its parent and removes the arrangement from the form.
    private  void DeleteArrangement(HVArrangement arrangement) {
          View arrangementView = arrangement.getView();
          // The view must still have a parent; if getParent returns null, removeView throws
          // NullPointerException.
          ViewGroup parent = (ViewGroup)arrangementView.getParent();
          parent.removeView(arrangementView);
            form.deleteComponent(arrangement);
        }
    public void Arrangement(HVArrangement arrangement) {

        DeleteArrangement(arrangement);
        view =  arrangement.getView();
        // Replaces any content from an earlier CreateDialog call.
        dialog.setContentView(view);

    }

    @SimpleFunction
      public void CreateDialog( HVArrangement arrangement ) {
            Arrangement(arrangement);
        }
    @SimpleEvent
    public void DialogDismissed() {

      EventDispatcher.dispatchEvent(this, "DialogDismissed");
    }
     @SimpleEvent
    public void DialogHiden() {

      EventDispatcher.dispatchEvent(this, "DialogHiden");
    }
     @SimpleEvent
    public void DialogShown() {

      EventDispatcher.dispatchEvent(this, "DialogShown");
    }
    @SimpleFunction(description = "Dismiss the dailog")
    public void DismissDialog() {
        // dismiss does not go through the cancel listener, so the event is raised here instead and
        // fires only once.
        dialog.dismiss();
        DialogDismissed();
    }
     @SimpleFunction(description = "Hide the dialog")
    public void HideDialog() {
        // hide only makes the window invisible; the dialog keeps its content and ShowDialog can
        // bring it back.
        dialog.hide();
        DialogHiden();
    }
      @SimpleFunction
    public void IsCancel(boolean bool) {
        // With false, back presses and outside touches no longer cancel the dialog, so
        // DialogDismissed then comes only from DismissDialog.
        dialog.setCancelable(bool);

    }
     @SimpleFunction(description = "Show the dialog")
    public void ShowDialog() {
     dialog.show();
      // transparent window background
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
     DialogShown();
    }

}
