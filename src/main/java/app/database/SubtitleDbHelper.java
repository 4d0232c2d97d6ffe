/*
 * Caches subtitle entries per movie in a separate SQLite file. addSubtitle stores a title and URL
 * under a movie id, isSubtitle tells whether any exist for that id, and getSubtitles lists them.
 * Each method opens and closes the database on its own, so no call order is required.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.movie.core.model.Subtitle;

import java.util.ArrayList;

public class SubtitleDbHelper extends SQLiteOpenHelper {
    public SubtitleDbHelper(Context context) {
        super(context, "dbsubtitle.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id holds the movie id and is not unique, so one movie can have many subtitle rows.
        db.execSQL("CREATE TABLE subtitle(id INTEGER,title TEXT,url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS subtitle");
        db.execSQL("CREATE TABLE subtitle(id INTEGER,title TEXT,url TEXT)");
    }

    public boolean isSubtitle(String movieId) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT id FROM subtitle WHERE id=?", new String[]{movieId});
        // True when at least one subtitle row exists for the movie, however many there are.
        boolean exist = cursor.moveToFirst();
        cursor.close();
        db.close();
        return exist;
    }

    /**
     * There is no duplicate check: adding the same title and URL twice makes getSubtitles return
     * both.
     */
    public void addSubtitle(String movieId, String title, String url) {
        ContentValues values = new ContentValues();
        values.put("id", movieId);
        values.put("title", title);
        values.put("url", url);
        SQLiteDatabase db = getWritableDatabase();
        db.insert("subtitle", null, values);
        db.close();
    }

    public ArrayList<Subtitle> getSubtitles(String movieId) {
        ArrayList<Subtitle> subtitles = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT title, url FROM subtitle WHERE id=?", new String[]{movieId});
        while (cursor.moveToNext()) {
            // Columns are read by position, 0 for title and 1 for url, following the SELECT list.
            // Reordering that list would swap the two Subtitle fields.
            subtitles.add(new Subtitle(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        db.close();
        return subtitles;
    }
}
