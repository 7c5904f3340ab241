package prisavan.math.game.arab.bumbres;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the last score of each slot 1..12 (see OnePlayer.getPosition) as its number of wrong
 * answers.
 */
public class DBhelper extends SQLiteOpenHelper {

    public DBhelper(Context context) {
        super(context, "scores.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE score (position INTEGER PRIMARY KEY, wrong INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores score for position, replacing the score of an earlier quiz on the same slot. */
    public void updateScore(int score, int position) {
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO score (position, wrong) VALUES (?, ?)",
                new Object[]{position, score});
    }
}
