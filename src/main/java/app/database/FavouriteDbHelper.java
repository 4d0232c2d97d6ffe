/*
 * Persists favourite movies in a local SQLite table so they survive restarts. The helper owns the
 * schema. Each query method opens the database, runs one statement, closes its cursor and the
 * database, and returns, so calls need no setup beyond construction and share no open handle.
 * addFavourite flattens a Movie into one row, getFavourites rebuilds Movie objects from every row,
 * and isFavourite and removeFavourite work by the id column alone. The trailer field is never
 * stored, so movies read back here leave it unset.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.movie.core.model.Movie;

import java.util.ArrayList;

public class FavouriteDbHelper extends SQLiteOpenHelper {
    public FavouriteDbHelper(Context context) {
        // Version 1 is passed here. SQLiteOpenHelper runs onCreate when the file is first made and
        // runs onUpgrade only if this number is later raised above the stored one.
        super(context, "dbgtsembi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column is a key or unique, so the same movie can be inserted more than once. Because
        // id has INTEGER affinity, a numeric id such as "42" is stored as the integer 42 and comes
        // back from getString as "42".
        db.execSQL("CREATE TABLE favourite(id INTEGER,title TEXT,cat_id TEXT,year TEXT,quality TEXT,runtime TEXT,url TEXT,image TEXT,subtitle TEXT,embed TEXT,actors TEXT,writer TEXT,country TEXT,imagetmdb TEXT,rated TEXT,rating TEXT,genre TEXT,director TEXT,description TEXT,download TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every saved favourite instead of migrating rows, and the create
        // statement must match onCreate's or fresh and upgraded installs get different tables.
        db.execSQL("DROP TABLE IF EXISTS favourite");
        db.execSQL("CREATE TABLE favourite(id INTEGER,title TEXT,cat_id TEXT,year TEXT,quality TEXT,runtime TEXT,url TEXT,image TEXT,subtitle TEXT,embed TEXT,actors TEXT,writer TEXT,country TEXT,imagetmdb TEXT,rated TEXT,rating TEXT,genre TEXT,director TEXT,description TEXT,download TEXT)");
    }

    public boolean isFavourite(String favouriteId) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT id FROM favourite WHERE id=? ", new String[]{favouriteId});
        // moveToFirst is true when at least one row has the id, so duplicate rows still count as
        // one favourite. Through the column's INTEGER affinity, the bound text "42" matches a
        // stored 42.
        boolean exist = cursor.moveToFirst();
        cursor.close();
        db.close();
        return exist;
    }

    /**
     * There is no existence check here, so adding a movie that is already stored creates a second
     * row with the same id.
     */
    public void addFavourite(Movie movie) {
        ContentValues values = new ContentValues();
        values.put("id", movie.id);
        values.put("title", movie.title);
        values.put("cat_id", movie.catId);
        values.put("year", movie.year);
        values.put("quality", movie.quality);
        values.put("runtime", movie.runtime);
        values.put("url", movie.url);
        values.put("image", movie.image);
        values.put("subtitle", movie.subtitle);
        values.put("embed", movie.embedUrl);
        values.put("actors", movie.actors);
        values.put("writer", movie.writer);
        values.put("country", movie.country);
        values.put("imagetmdb", movie.imageTmdb);
        values.put("rated", movie.rated);
        values.put("rating", movie.imdbRating);
        values.put("genre", movie.genre);
        values.put("director", movie.director);
        values.put("description", movie.description);
        values.put("download", movie.download);
        SQLiteDatabase db = getWritableDatabase();
        db.insert("favourite", null, values);
        db.close();
    }

    public void removeFavourite(String favouriteId) {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes every row with this id, so duplicated inserts are all removed in one call.
        db.delete("favourite", "id=?", new String[]{favouriteId});
        db.close();
    }

    public ArrayList<Movie> getFavourites() {
        ArrayList<Movie> movies = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM favourite", null);
        // The whole cursor is copied into Movie objects before the cursor and database are closed,
        // so the returned list stays valid afterwards. An empty table yields an empty list, never
        // null.
        while (cursor.moveToNext()) {
            Movie movie = new Movie();
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so these
            // names must match both the CREATE TABLE statement and the keys used in addFavourite.
            movie.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            movie.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            movie.catId = cursor.getString(cursor.getColumnIndexOrThrow("cat_id"));
            movie.year = cursor.getString(cursor.getColumnIndexOrThrow("year"));
            movie.quality = cursor.getString(cursor.getColumnIndexOrThrow("quality"));
            movie.runtime = cursor.getString(cursor.getColumnIndexOrThrow("runtime"));
            movie.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
            movie.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
            movie.subtitle = cursor.getString(cursor.getColumnIndexOrThrow("subtitle"));
            movie.embedUrl = cursor.getString(cursor.getColumnIndexOrThrow("embed"));
            movie.actors = cursor.getString(cursor.getColumnIndexOrThrow("actors"));
            movie.writer = cursor.getString(cursor.getColumnIndexOrThrow("writer"));
            movie.country = cursor.getString(cursor.getColumnIndexOrThrow("country"));
            movie.imageTmdb = cursor.getString(cursor.getColumnIndexOrThrow("imagetmdb"));
            movie.rated = cursor.getString(cursor.getColumnIndexOrThrow("rated"));
            movie.imdbRating = cursor.getString(cursor.getColumnIndexOrThrow("rating"));
            movie.genre = cursor.getString(cursor.getColumnIndexOrThrow("genre"));
            movie.director = cursor.getString(cursor.getColumnIndexOrThrow("director"));
            movie.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
            movie.download = cursor.getString(cursor.getColumnIndexOrThrow("download"));
            movies.add(movie);
        }
        cursor.close();
        db.close();
        return movies;
    }
}
