/*
 * Defines the SQLite schema for eight local tables and creates them through SQLiteOpenHelper. The
 * framework calls onCreate when the database file does not exist yet, and onUpgrade when the
 * stored version is below DATABASE_VERSION. The upgrade path drops every table and reruns
 * onCreate, so cached rows are discarded rather than migrated. Most tables declare a UNIQUE id
 * constraint with ON CONFLICT IGNORE, so inserting the same id again adds no duplicate row.
 */
package com.pelmevex.thutamyay.data.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InfoDBHelper extends SQLiteOpenHelper {

    //database version
    private static final int DATABASE_VERSION = 13;

    //name of database
    public static final String DATABASE_NAME = "ttm_info.db";

    /**
     * info_id is separate from the local _id. A later insert whose info_id is already stored is
     * skipped by ON CONFLICT IGNORE and writes no row.
     */
    private static final String SQL_CREATE_INFORMATION_TABLE = "CREATE TABLE info (" +

            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "info_id INTEGER, " +
            "info_title TEXT NOT NULL, " +
            "info_image TEXT NULL, " +
            "info_news_type TEXT NOT NULL, " +
            "info_desc TEXT NULL, " +
            "info_date TEXT NOT NULL, " +
            "info_url TEXT, " +
            "info_categoryid INTEGER, " +
            "info_isSave INTEGER, " +

            " UNIQUE (info_id) ON CONFLICT IGNORE" +
            " );";

    private static final String SQL_CREATE_MOBILE_TV_TABLE = "CREATE TABLE mobile_tv (" +

            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "mobile_tv_id INTEGER, " +
            "mobile_tv_title TEXT NOT NULL, " +
            "mobile_tv_image TEXT NULL, " +
            "mobile_tv_desc TEXT NOT NULL, " +
            "mobile_tv_url TEXT NULL, " +
            "mobile_tv_site_url TEXT NULL, " +
            "mobile_tv_date TEXT NOT NULL, " +
            "mobile_channel_type TEXT NOT NULL, " +

            " UNIQUE (mobile_tv_id) ON CONFLICT IGNORE" +
            " );";

    private static final String SQL_CREATE_QUESTIONS_TABLE = "CREATE TABLE questions (" +

            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "question_id INTEGER, " +
            "question_content TEXT NOT NULL, " +
            "question_flag INTEGER, " +
            "created_date TEXT NOT NULL, " +
            "date_period TEXT NOT NULL, " +
            "user_id INTEGER, " +

            " UNIQUE (question_id) ON CONFLICT IGNORE" +
            " );";

    private static final String SQL_CREATE_CATEGORY_PRODUCT_TABLE = "CREATE TABLE category_product (" +

            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "category_name TEXT NOT NULL, " +

            " UNIQUE (category_name) ON CONFLICT IGNORE" +
            " );";

    /**
     * Only _id is declared unique, and _id is assigned by AUTOINCREMENT, so incoming price rows
     * never conflict. Each insert adds a new row, even for the same category and product type.
     */
    private static final String SQL_CREATE_PRODUCT_PRICE_TABLE = "CREATE TABLE product_price (" +

            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "category_name TEXT NOT NULL, " +
            "product_type TEXT NOT NULL, " +
            "lowest_price TEXT NOT NULL, " +
            "highest_price TEXT NOT NULL, " +

            " UNIQUE (_id) ON CONFLICT IGNORE" +
            " );";

    private static final String SQL_CREATE_AGRI_TECH_CATEGORY_TABLE = "CREATE TABLE agri_tech_category (" +

            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "agri_tech_category_id INTEGER, " +
            "agri_tech_category_name TEXT NOT NULL, " +

            " UNIQUE (agri_tech_category_id) ON CONFLICT IGNORE" +
            " );";

    /**
     * Uniqueness is on the pair of ids. The same sub-category id may appear under different
     * categories, but a repeated pair is ignored.
     */
    private static final String SQL_CREATE_AGRI_TECH_SUB_CATEGORY_TABLE = "CREATE TABLE agri_tech_sub_category (" +

            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "agri_tech_category_id INTEGER, " +
            "agri_tech_sub_category_id INTEGER, " +
            "agri_tech_sub_category_name TEXT NULL, " +

            " UNIQUE (agri_tech_category_id, " +
            "agri_tech_sub_category_id) ON CONFLICT IGNORE" +
            " );";

    private static final String SQL_CREATE_QUIZ_TABLE = "CREATE TABLE ttm_quiz (" +

            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "quiz_id INTEGER, " +
            "quiz_question TEXT NOT NULL, " +
            "quiz_option_one TEXT NOT NULL, " +
            "quiz_option_two TEXT NOT NULL, " +
            "quiz_option_three TEXT NOT NULL, " +
            "quiz_answer TEXT NOT NULL, " +

            " UNIQUE (quiz_id) ON CONFLICT IGNORE" +
            " );";

    public InfoDBHelper(Context context) {
        // A null CursorFactory selects the default cursors. The file is opened on the first
        // getReadableDatabase or getWritableDatabase call, not here.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These statements have no IF NOT EXISTS, so they depend on the tables being absent, as on
        // a fresh file or after onUpgrade's drops.
        db.execSQL(SQL_CREATE_INFORMATION_TABLE);
        db.execSQL(SQL_CREATE_MOBILE_TV_TABLE);
        db.execSQL(SQL_CREATE_QUESTIONS_TABLE);
        db.execSQL(SQL_CREATE_CATEGORY_PRODUCT_TABLE);
        db.execSQL(SQL_CREATE_PRODUCT_PRICE_TABLE);
        db.execSQL(SQL_CREATE_AGRI_TECH_CATEGORY_TABLE);
        db.execSQL(SQL_CREATE_AGRI_TECH_SUB_CATEGORY_TABLE);
        db.execSQL(SQL_CREATE_QUIZ_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped whatever oldVersion is, so an upgrade from 12 to 13 loses all
        // stored rows. IF EXISTS keeps the drop from failing on a table an older schema lacked.
        db.execSQL("DROP TABLE IF EXISTS info");
        db.execSQL("DROP TABLE IF EXISTS mobile_tv");
        db.execSQL("DROP TABLE IF EXISTS questions");
        db.execSQL("DROP TABLE IF EXISTS category_product");
        db.execSQL("DROP TABLE IF EXISTS product_price");
        db.execSQL("DROP TABLE IF EXISTS agri_tech_category");
        db.execSQL("DROP TABLE IF EXISTS agri_tech_sub_category");
        db.execSQL("DROP TABLE IF EXISTS ttm_quiz");

        // Rebuilds the current schema on the now-empty database.
        onCreate(db);
    }
}
