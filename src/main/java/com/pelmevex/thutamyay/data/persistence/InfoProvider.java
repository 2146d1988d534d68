/*
 * Exposes the tables of InfoDBHelper as a ContentProvider, mapping each content URI path to one
 * table through a static UriMatcher. The write methods resolve the table, run against the writable
 * database and then call notifyChange on the URI. query registers that same URI as the cursor's
 * notification URI, so observers of a returned cursor learn when a write touches it. query serves
 * only the info, mobile TV and agri-tech category paths. For info and mobile TV it can narrow the
 * results by a value read from the URI itself.
 */
package com.pelmevex.thutamyay.data.persistence;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

public class InfoProvider extends ContentProvider {

    /**
     * These are the match codes returned by sUriMatcher, and every switch here dispatches on them.
     * A new table needs a code, a pattern in buildUriMatcher and cases in getType, insert and
     * getTableName.
     */
    public static final int INFORMATION = 100;
    public static final int MOBILE_TV = 200;
    public static final int QUESTIONS = 300;
    public static final int CATEGORY_PRODUCT = 400;
    public static final int PRODUCT_PRICE = 500;
    public static final int AGRI_TECH_CATEGORY = 600;
    public static final int AGRI_TECH_SUB_CATEGORY = 700;
    public static final int QUIZ = 800;

    /**
     * Assigned in onCreate, which the system runs before any other provider method, so the other
     * methods use it without a null check.
     */
    private InfoDBHelper mInfoDBHelper;

    /**
     * Built once when the class loads and only read afterwards.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    /**
     * The placeholder keeps the category as a bound argument rather than text spliced into the
     * SQL.
     */
    private static final String sInformationCategorySelection = "info_categoryid = ?";

    @Override
    public boolean onCreate() {
        // Constructing the helper does not open or create the database. That waits for the first
        // query or write.
        mInfoDBHelper = new InfoDBHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        Cursor retCursor;
        switch (sUriMatcher.match(uri)) {
            case INFORMATION: {
                // A non-empty category from the URI replaces the caller's selection and
                // selectionArgs instead of being combined with them. When the category is empty or
                // null, the caller's filter is used unchanged.
                String category = InfoContract.InformationEntry.getInformationCategoryIdFromUri(uri);
                if (!TextUtils.isEmpty(category)) {
                    selectionArgs = new String[]{category};
                    selection = sInformationCategorySelection;
                }
                retCursor = mInfoDBHelper.getReadableDatabase().query(
                        "info",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;
            }
            // This table gets no filter from the URI, so the caller's selection is passed through
            // as given.
            case AGRI_TECH_CATEGORY:{
                retCursor = mInfoDBHelper.getReadableDatabase().query(
                        "agri_tech_category",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;
            }
            case MOBILE_TV: {
                // Follows the same override rule as the info case, but filters on
                // mobile_channel_type.
                String mobileTVCategory = InfoContract.MobileTVEntry.getMobileChannelTypeFromUri(uri);
                if (!TextUtils.isEmpty(mobileTVCategory)) {
                    selectionArgs = new String[]{mobileTVCategory};
                    selection = "mobile_channel_type = ?";
                }
                retCursor = mInfoDBHelper.getReadableDatabase().query(
                        "mobile_tv",
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                break;
            }
            // The questions, product, sub-category and quiz URIs match sUriMatcher but have no
            // case here, so querying them throws just as an unknown URI does.
            default: {
                throw new UnsupportedOperationException("Unknown uri : " + uri);
            }
        }
        // This pairs with notifyChange in the write methods. A change notified on this URI marks
        // this cursor's data as stale for its observers.
        Context context = getContext();
        if (null != context){
            //register cursor to watch for changes happen on that ContentUri.
            retCursor.setNotificationUri(context.getContentResolver(), uri);
        }
        return retCursor;
    }

    @Override
    public String getType(Uri uri) {
        // Returns the directory MIME type for all eight tables, including those query cannot
        // serve. No item type is returned because the matcher has no id patterns.
        switch (sUriMatcher.match(uri)){
            case INFORMATION:{
                return InfoContract.InformationEntry.DIR_TYPE;
            }
            case MOBILE_TV:{
                return InfoContract.MobileTVEntry.DIR_TYPE;
            }
            case QUESTIONS :{
                return InfoContract.QuestionInfoEntry.DIR_TYPE;
            }
            case CATEGORY_PRODUCT:{
                return InfoContract.CategoryProductEntry.DIR_TYPE;
            }
            case PRODUCT_PRICE:{
                return InfoContract.ProductPriceEntry.DIR_TYPE;
            }
            case AGRI_TECH_CATEGORY:{
                return InfoContract.AgriTechCategoryEntry.DIR_TYPE;
            }
            case AGRI_TECH_SUB_CATEGORY:{
                return InfoContract.AgriTechSubCategoryEntry.DIR_TYPE;
            }
            case QUIZ:{
                return InfoContract.QuizEntry.DIR_TYPE;
            }
            default:{
                throw new UnsupportedOperationException("Unknown uri : " + uri);
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Opening the writable database here may trigger InfoDBHelper's onCreate or onUpgrade on
        // first use.
        SQLiteDatabase db = mInfoDBHelper.getWritableDatabase();
        Uri returnUri;
        long _id;

        switch (sUriMatcher.match(uri)){
            case INFORMATION:{
                // SQLiteDatabase.insert returns -1 instead of throwing when no row is written.
                // That includes a duplicate dropped by ON CONFLICT IGNORE, so a repeated info_id
                // ends in the SQLException below.
                _id = db.insert("info", null, values);
                if (_id > 0){
                    returnUri = InfoContract.InformationEntry.buildInformationUri(_id);
                }else{
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            }
            case MOBILE_TV:{
                _id = db.insert("mobile_tv", null, values);
                if (_id > 0){
                    returnUri = InfoContract.MobileTVEntry.buildInformationUri(_id);
                }else{
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            }
            // Each remaining table follows the same rule: only a positive row id counts as
            // success, and anything else throws.
            case QUESTIONS:{
                _id = db.insert("questions", null, values);
                if (_id > 0){
                    returnUri = InfoContract.QuestionInfoEntry.buildInformationUri(_id);
                }else{
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            }
            case CATEGORY_PRODUCT:{
                _id = db.insert("category_product", null, values);
                if (_id > 0){
                    returnUri = InfoContract.CategoryProductEntry.buildInformationUri(_id);
                }else{
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            }
            case PRODUCT_PRICE:{
                _id = db.insert("product_price", null, values);
                if (_id > 0){
                    returnUri = InfoContract.ProductPriceEntry.buildInformationUri(_id);
                }else{
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            }
            case AGRI_TECH_CATEGORY:{
                _id = db.insert("agri_tech_category", null, values);
                if (_id > 0){
                    returnUri = InfoContract.AgriTechCategoryEntry.buildInformationUri(_id);
                }else{
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            }
            case AGRI_TECH_SUB_CATEGORY:{
                _id = db.insert("agri_tech_sub_category", null, values);
                if (_id > 0){
                    returnUri = InfoContract.AgriTechSubCategoryEntry.buildInformationUri(_id);
                }else{
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            }
            case QUIZ:{
                _id = db.insert("ttm_quiz", null, values);
                if (_id > 0){
                    returnUri = InfoContract.QuizEntry.buildInformationUri(_id);
                }else{
                    throw new SQLException("Failed to insert row into " + uri);
                }
                break;
            }
            default:{
                throw new UnsupportedOperationException("Unknown uri : " + uri);
            }
        }
        // Observers are notified only after a successful insert, because every failure path throws
        // before reaching this point.
        Context context = getContext();
        if (null != context){
            context.getContentResolver().notifyChange(uri, null);
        }
        return returnUri;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {

        SQLiteDatabase db = mInfoDBHelper.getWritableDatabase();
        // The table is resolved before the transaction begins, so an unknown URI throws without
        // starting one.
        String tableName = getTableName(uri);

        int returnCount = 0;
        try {
            // One transaction around all the inserts commits them together instead of once per
            // row.
            db.beginTransaction();

            for (ContentValues value : values) {
                // Unlike insert, a row that fails or is ignored as a duplicate is skipped, not
                // thrown. For example, five values of which two carry ids already stored give a
                // count of 3.
                long _id = db.insert(tableName, null, value);

                if (_id > 0) {
                    returnCount++;
                }
            }
            // Without this mark, endTransaction would roll back every row. If an exception escapes
            // the loop, this line is skipped and the finally block rolls everything back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // The notification is sent even when returnCount is 0, for example for an empty array or a
        // batch made only of duplicates.
        Context context = getContext();
        if (null != context) {
            context.getContentResolver().notifyChange(uri, null);
        }

        return returnCount;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        final SQLiteDatabase db = mInfoDBHelper.getWritableDatabase();
        String tableName = getTableName(uri);

        // As with SQLiteDatabase.delete itself, a null selection deletes every row in the table.
        final int rowDeleted = db.delete(tableName, selection, selectionArgs);

        Context context = getContext();
        // Unlike insert and bulkInsert, observers are notified only when at least one row actually
        // changed.
        if (null != context && rowDeleted > 0) {
            context.getContentResolver().notifyChange(uri, null);
        }
        return rowDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        final SQLiteDatabase db = mInfoDBHelper.getWritableDatabase();
        String tableName = getTableName(uri);

        // A null selection here updates every row in the table.
        final int rowUpdated = db.update(tableName, values, selection, selectionArgs);

        Context context = getContext();
        if (null != context && rowUpdated > 0) {
            context.getContentResolver().notifyChange(uri, null);
        }
        return rowUpdated;
    }

    private static UriMatcher buildUriMatcher(){

        final UriMatcher matcher;

        matcher = new UriMatcher(UriMatcher.NO_MATCH);

        // The patterns are exact single-segment paths with no # or * wildcards. A URI with extra
        // path segments therefore matches nothing, and every method throws for it.
        matcher.addURI(InfoContract.CONTENT_AUTHORITY, "ttm_info", INFORMATION);
        matcher.addURI(InfoContract.CONTENT_AUTHORITY, "ttm_mobile_tv", MOBILE_TV);
        matcher.addURI(InfoContract.CONTENT_AUTHORITY, "ttm_questions", QUESTIONS);
        matcher.addURI(InfoContract.CONTENT_AUTHORITY, "ttm_category_product", CATEGORY_PRODUCT);
        matcher.addURI(InfoContract.CONTENT_AUTHORITY, "ttm_product_price", PRODUCT_PRICE);
        matcher.addURI(InfoContract.CONTENT_AUTHORITY, "ttm_agri_tech_category", AGRI_TECH_CATEGORY);
        matcher.addURI(InfoContract.CONTENT_AUTHORITY, "ttm_agri_tech_sub_category", AGRI_TECH_SUB_CATEGORY);
        matcher.addURI(InfoContract.CONTENT_AUTHORITY, "ttm_quiz", QUIZ);

        return matcher;
    }

    /**
     * Maps a match code to the table names InfoDBHelper creates. bulkInsert, delete and update use
     * this method, while insert and query spell the names out themselves, so a table rename must
     * be made in each of these places.
     */
    private String getTableName(Uri uri){
        String tableName;
        switch (sUriMatcher.match(uri)){
            case INFORMATION:{
                tableName = "info";
                break;
            }
            case MOBILE_TV:{
                tableName = "mobile_tv";
                break;
            }
            case QUESTIONS:{
                tableName = "questions";
                break;
            }
            case CATEGORY_PRODUCT:{
                tableName = "category_product";
                break;
            }
            case PRODUCT_PRICE:{
                tableName = "product_price";
                break;
            }
            case AGRI_TECH_CATEGORY:{
                tableName = "agri_tech_category";
                break;
            }
            case AGRI_TECH_SUB_CATEGORY:{
                tableName = "agri_tech_sub_category";
                break;
            }
            case QUIZ:{
                tableName = "ttm_quiz";
                break;
            }
            default:{
                throw new UnsupportedOperationException("Unknown uri : " + uri);
            }
        }
        return tableName;
    }
}
