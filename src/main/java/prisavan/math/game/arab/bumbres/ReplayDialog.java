/*
 * Shows a title-less result dialog with a message and title, and routes its two buttons by key.
 * Key 7 treats the host as MainActivity, relabels the buttons, makes close only dismiss and makes
 * the other button call go(). Any other key treats the host as OnePlayer: close dismisses and
 * finishes it, and replay dismisses and calls its replay().
 */
package prisavan.math.game.arab.bumbres;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ReplayDialog {
    OnePlayer onePlayer;
    MainActivity mainActivity;

    public void showDialog(final Activity activity, String msg, String title , final int key){
        final Dialog dialog = new Dialog(activity);

        // Any key other than 7 casts the host to OnePlayer, so callers must pair the key with the
        // matching activity type.
        if (key == 7){
             mainActivity = (MainActivity) activity;
        }else {
             onePlayer = (OnePlayer) activity;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancellable, so back or an outside tap cannot dismiss it; the two buttons are the
        // only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.replay);

        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView titleText = dialog.findViewById(R.id.a);
        text.setText(msg);
        titleText.setText(title);

        Button closebutton = dialog.findViewById(R.id.close);
        Button replaybutton = dialog.findViewById(R.id.replay);

        if (key == 7){

            closebutton.setText("اغلاق");
            replaybutton.setText("دعم");
        }



        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();
                if (key != 7){
                    activity.finish();
                }

            }
        });

        replaybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (key == 7){
                    mainActivity.go();
                }else {
                    onePlayer.replay();
                }

            }
        });

        dialog.show();


    }


}
