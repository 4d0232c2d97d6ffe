package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavouriteDbHelper extends SQLiteOpenHelper {
    public FavouriteDbHelper(Context context) {
        super(context, "dbgtsembi.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourite(id INTEGER,title TEXT,cat_id TEXT,year TEXT,quality TEXT,runtime TEXT,url TEXT,image TEXT,subtitle TEXT,embed TEXT,actors TEXT,writer TEXT,country TEXT,imagetmdb TEXT,rated TEXT,rating TEXT,genre TEXT,director TEXT,description TEXT,download TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favourite");
        db.execSQL("CREATE TABLE favourite(id INTEGER,title TEXT,cat_id TEXT,year TEXT,quality TEXT,runtime TEXT,url TEXT,image TEXT,subtitle TEXT,embed TEXT,actors TEXT,writer TEXT,country TEXT,imagetmdb TEXT,rated TEXT,rating TEXT,genre TEXT,director TEXT,description TEXT,download TEXT)");
    }

    public boolean isFavourite(String favouriteId) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT id FROM favourite WHERE id=? ", new String[]{favouriteId});
        boolean exist = cursor.moveToFirst();
        cursor.close();
        db.close();
        return exist;
    }
}
