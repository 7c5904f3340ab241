/*
 * Drives MainActivity under Robolectric by clicking its views. One test checks the intent that a
 * chosen operation and level start, and the other checks both buttons of the support dialog.
 * Started activities are read from the shadow's queue rather than actually launched.
 */
package prisavan.math.game.arab.bumbres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void choosingAnOperationAndALevelStartsTheQuizWithThem() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.mult).performClick();
        // The mult button's tag gives key 3 and level2's tag gives level 2; the extras count of 2
        // shows that no other extra is sent.
        main.findViewById(R.id.level2).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OnePlayer.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getExtras().size());
        assertEquals(3, started.getIntExtra("key", 0));
        assertEquals(2, started.getIntExtra("level", 0));
    }

    @Test
    public void supportDialogClosesOrOpensTheStorePage() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.support).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("اغلاق", ((TextView) dialog.findViewById(R.id.close)).getText().toString());
        // Close only dismisses the dialog: the main screen stays open and nothing is started.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.support).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("دعم", ((TextView) dialog.findViewById(R.id.replay)).getText().toString());
        // The replay button calls MainActivity.go, whose store URI ends with this app's package
        // name.
        dialog.findViewById(R.id.replay).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=prisavan.math.game.arab.bumbres", store.getDataString());
    }
}
