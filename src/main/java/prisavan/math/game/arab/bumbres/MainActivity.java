package prisavan.math.game.arab.bumbres;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Launcher screen. The chosen operation gives OnePlayer's "key" (1 add, 2 subtract, 3 multiply,
 * 4 divide, from the radio button's tag) and a level button starts the quiz with that "level".
 */
public class MainActivity extends AppCompatActivity {
    int key = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void operation(View view) {
        key = Integer.parseInt((String) view.getTag());
    }

    public void level(View view) {
        Intent intent = new Intent(this, OnePlayer.class);
        intent.putExtra("key", key);
        intent.putExtra("level", Integer.parseInt((String) view.getTag()));
        startActivity(intent);
    }

    public void support(View view) {
        new ReplayDialog().showDialog(this, "إذا أعجبك التطبيق ادعمنا بتقييمه في المتجر", "ادعمنا", 7);
    }

    /** Called from ReplayDialog's support button: opens this app's page in the store. */
    public void go() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
