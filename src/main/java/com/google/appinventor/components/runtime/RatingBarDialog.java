/*
 * Builds and shows a star-rating dialog on demand and reports the user's choice as blocks events.
 * Show forwards its arguments to showRatingBar, which puts a RatingBar inside a centered
 * LinearLayout, places that in an AlertDialog and attaches two button listeners. The accept button
 * reads the bar's current rating and raises AfterRating, and the cancel button raises AfterCancel.
 * Nothing is kept between calls, so each Show builds a new dialog.
 */
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(version = RatingBarDialog.VERSION,
        description = "Rating Dialog developed by Robin Example",
        category = ComponentCategory.USERINTERFACE,
        nonVisible = true,
        iconName = "https://drive.google.com/uc?export=download&id=PLACEHOLDER_FILE_ID")
@SimpleObject
public class RatingBarDialog extends AndroidNonvisibleComponent implements Component {

        public static final int VERSION = 1;
        private ComponentContainer container;
        private Context context;
        private static final String LOG_TAG = "Rating Dialog";

        public RatingBarDialog(ComponentContainer container) {
                super(container.$form());
                this.container = container;
                this.context = container.$context();
                Log.d(LOG_TAG, "Rating Dialog created");
        }

        @SimpleFunction(description = "Method for displaying a Rating Bar in a Dialog. "
            + "Parameters: "
            + "String title: Text to be shown in the title of the Rating Bar Dialog. "
            + "number numberStars: The number of stars shown in the Rating Bar. "
            + "String acceptText: Text to be shown in the Accept Button.  "
            + "String cancelText: Text to be shown in the Cancel Button. "
            + "number color: Specify the color of the stars when are selected.")
        public void Show (String title, int numberStars, String acceptText, String cancelText, int color) {
                // Swaps the order of the two button labels to match showRatingBar's parameters,
                // which take cancelText before acceptText; each label still reaches its intended
                // button.
                showRatingBar(title, numberStars, cancelText, acceptText, color);
        }

        public void showRatingBar (final String title, final int numberStars, final String cancelText, final String acceptText, final int color) {
                // The Material light dialog theme applies to this dialog only, whatever the form's
                // own theme is.
                AlertDialog.Builder ratingbarbuilder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog);
                final RatingBar ratingBar = new RatingBar(context);
                ratingBar.setNumStars(numberStars);
                // A step of 1 limits choices to whole stars, and starting at numberStars shows
                // every star filled, e.g. 5 stars open at rating 5.0.
                ratingBar.setStepSize(1f);
                ratingBar.setRating(numberStars);
                // Layer 2 of the bar's progress LayerDrawable is the filled-star layer, so the
                // colour filter tints only selected stars and empty stars keep their default look.
                LayerDrawable stars = (LayerDrawable) ratingBar
                    .getProgressDrawable();
                stars.getDrawable(2).setColorFilter(
                        color, PorterDuff.Mode.SRC_ATOP);

                LinearLayout linearlayout = new LinearLayout(context);
                LinearLayout.LayoutParams myparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                linearlayout.setLayoutParams(myparam);
                linearlayout.setGravity(Gravity.CENTER);
                linearlayout.addView(ratingBar);

                ratingbarbuilder.setIcon(android.R.drawable.btn_star_big_on);
                ratingbarbuilder.setTitle(title);
                ratingbarbuilder.setView(linearlayout);

                ratingbarbuilder.setPositiveButton (acceptText,
                    new DialogInterface.OnClickListener () {
                        @Override
                        public void onClick (DialogInterface dialog, int which) {
                                // The rating is read at click time, so it reflects the user's last
                                // change; with step 1 it is a whole number such as 3.0.
                                float ratingNumber = ratingBar.getRating();
                                        AfterRating(ratingNumber);
                                        dialog.dismiss();
                                }
                        })
                        .setNegativeButton (cancelText,
                            new DialogInterface.OnClickListener () {

                        public void onClick (DialogInterface dialog, int id) {
                           // AfterCancel is raised before the dialog closes. Closing the dialog by
                           // back press or an outside touch calls neither button listener, so
                           // neither event fires.
                           AfterCancel();
                           dialog.cancel();
                           }
                        });

                ratingbarbuilder.create();
                ratingbarbuilder.show();
        }

        @SimpleEvent
        public void AfterRating(float theratingNumber) {
            EventDispatcher.dispatchEvent(this, "AfterRating", theratingNumber);
        }

        @SimpleEvent
        public void AfterCancel() {
            EventDispatcher.dispatchEvent(this, "AfterCancel");
        }
}
