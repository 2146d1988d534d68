/*
 * Defines the names the app's database and content provider share: one authority and base URI, a
 * path segment per data set, and a nested entry class per table giving its table name, columns,
 * content URI, directory MIME type and URI builders. Callers such as QuizVO use these constants
 * both for ContentResolver calls and for direct SQLite queries, so the two access paths rely on
 * the same strings. Each entry implements BaseColumns, which adds the standard _ID and _COUNT
 * column names.
 */
package com.pelmevex.thutamyay.data.persistence;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

import com.pelmevex.thutamyay.ThuTaMyayApp;

/**
 * Defines table and column names for the database
 */

public class InfoContract {

    /**
     * The authority is the package name of ThuTaMyayApp, read at class load; a content provider
     * must be declared under this same authority for resolver calls on these URIs to reach it, so
     * moving the app class to another package changes every URI.
     */
    public static final String CONTENT_AUTHORITY = ThuTaMyayApp.class.getPackage().getName();
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Path segments, one per data set; they are separate from the TABLE_NAME values, which for
     * most entries differ, for example path ttm_info against table info, while the quiz path and
     * table are both ttm_quiz.
     */
    public static final String PATH_INFORMATIONS = "ttm_info";
    public static final String PATH_MOBILE_TV = "ttm_mobile_tv";
    public static final String PATH_QUIZ = "ttm_quiz";
    public static final String PATH_QUESTIONS = "ttm_questions";
    public static final String PATH_CATEGORY_PRODUCT = "ttm_category_product";
    public static final String PATH_PRODUCT_PRICE = "ttm_product_price";
    public static final String PATH_AGRI_TECH_SUB_CATEGORY = "ttm_agri_tech_sub_category";
    public static final String PATH_AGRI_TECH_CATEGORY = "ttm_agri_tech_category";

    public static final class InformationEntry implements BaseColumns {

        public static final String COLUMN_ID = "info_id";
        public static final String COLUMN_TITLE = "info_title";
        public static final String COLUMN_DESC = "info_desc";
        public static final String COLUMN_DATE = "info_date";
        public static final String COLUMN_URL = "info_url";
        public static final String COLUMN_IMAGE = "info_image";
        public static final String COLUMN_CATEGORYID = "info_categoryid";
        public static final String COLUMN_NEW_TYPE = "info_news_type";
        public static final String COLUMN_ISSAVE = "info_isSave";

        public static final String TABLE_NAME = "info";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_INFORMATIONS).build();
        /**
         * MIME type for a set of rows, built as vnd.android.cursor.dir/<authority>/<path>; each
         * entry repeats the same pattern.
         */
        public static final String DIR_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_INFORMATIONS;

        public static Uri buildInformationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        public static Uri buildInformationsUriWithCategoryId(String categoryId) {
            return CONTENT_URI.buildUpon()
                    .appendQueryParameter(COLUMN_CATEGORYID, categoryId)
                    .build();
        }

        /**
         * Returns the decoded info_categoryid value, or null when the URI carries no such
         * parameter, as for the plain CONTENT_URI.
         */
        public static String getInformationCategoryIdFromUri(Uri uri) {
            return uri.getQueryParameter(COLUMN_CATEGORYID);
        }

    }

    /**
     * Same layout as InformationEntry for the mobile_tv table, filtering by channel type through
     * the mobile_channel_type query parameter instead of a category id.
     */
    public static final class MobileTVEntry implements BaseColumns {

        public static final String COLUMN_MOBILE_TV_ID = "mobile_tv_id";
        public static final String COLUMN_MOBILE_TV_TITLE = "mobile_tv_title";
        public static final String COLUMN_MOBILE_TV_DATE = "mobile_tv_date";
        public static final String COLUMN_MOBILE_TV_URL = "mobile_tv_url";
        public static final String COLUMN_MOBILE_TV_SITE_URL = "mobile_tv_site_url";
        public static final String COLUMN_MOBILE_TV_DESC = "mobile_tv_desc";
        public static final String COLUMN_MOBILE_TV_IMAGE = "mobile_tv_image";
        public static final String COLUMN_MOBILE_CHANNEL_TYPE = "mobile_channel_type";

        public static final String TABLE_NAME = "mobile_tv";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_MOBILE_TV).build();
        public static final String DIR_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_MOBILE_TV;

        public static Uri buildInformationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        public static Uri buildInformationsUriWithChannelType(String channelType) {
            return CONTENT_URI.buildUpon()
                    .appendQueryParameter(COLUMN_MOBILE_CHANNEL_TYPE, channelType)
                    .build();
        }

        /**
         * Reads back the value set by buildInformationsUriWithChannelType; null when absent.
         */
        public static String getMobileChannelTypeFromUri(Uri uri) {
            return uri.getQueryParameter(COLUMN_MOBILE_CHANNEL_TYPE);
        }
    }

    /**
     * Columns written by QuizVO.parseToContentValues and read by QuizVO.parseFromCursor; the quiz
     * category is not among them.
     */
    public static final class QuizEntry implements BaseColumns {

        public static final String COLUMN_QUIZ_ID = "quiz_id";
        public static final String COLUMN_QUIZ_QUESTION = "quiz_question";
        public static final String COLUMN_QUIZ_OPTION_ONE = "quiz_option_one";
        public static final String COLUMN_QUIZ_OPTION_TWO = "quiz_option_two";
        public static final String COLUMN_QUIZ_OPTION_THREE = "quiz_option_three";
        public static final String COLUMN_QUIZ_ANSWER = "quiz_answer";

        /**
         * Same string as PATH_QUIZ, so the table name and the URI path coincide here.
         */
        public static final String TABLE_NAME = "ttm_quiz";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_QUIZ).build();
        public static final String DIR_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_QUIZ;

        public static Uri buildInformationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }
    }

    /**
     * COLUMN_CREATED_DATE and COLUMN_DATE_PERIOD use the same strings as QuestionVO's JSON keys
     * created_date and date_period; the other columns are named differently from the JSON keys.
     */
    public static final class QuestionInfoEntry implements BaseColumns {

        public static final String COLUMN_QUESTION_ID = "question_id";
        public static final String COLUMN_QUESTION_FLAG = "question_flag";
        public static final String COLUMN_QUESTION_CONTENT = "question_content";
        public static final String COLUMN_USER_ID = "user_id";
        public static final String COLUMN_CREATED_DATE = "created_date";
        public static final String COLUMN_DATE_PERIOD = "date_period";

        public static final String TABLE_NAME = "questions";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_QUESTIONS).build();
        public static final String DIR_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_QUESTIONS;

        public static Uri buildInformationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }

    /**
     * Holds only a category name column besides the BaseColumns ones.
     */
    public static final class CategoryProductEntry implements BaseColumns {

        public static final String COLUMN_CATEGORY_NAME = "category_name";

        public static final String TABLE_NAME = "category_product";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_CATEGORY_PRODUCT).build();
        public static final String DIR_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_CATEGORY_PRODUCT;

        public static Uri buildInformationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }

    /**
     * COLUMN_CATEGORY_NAME is the same string, category_name, as in CategoryProductEntry, and the
     * product and price columns use the same strings as PriceVO's JSON keys product_type,
     * lowest_price and highest_price.
     */
    public static final class ProductPriceEntry implements BaseColumns {

        public static final String COLUMN_CATEGORY_NAME = "category_name";
        public static final String COLUMN_PRODUCT_TYPE = "product_type";
        public static final String COLUMN_LOWEST_PRICE = "lowest_price";
        public static final String COLUMN_HIGHEST_PRICE = "highest_price";

        public static final String TABLE_NAME = "product_price";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PRODUCT_PRICE).build();
        public static final String DIR_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_PRODUCT_PRICE;

        public static Uri buildInformationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }

    /**
     * Agri-tech categories, with an id column and a name column.
     */
    public static final class AgriTechCategoryEntry implements BaseColumns {

        public static final String COLUMN_AGRI_TECH_CATEGORY_ID = "agri_tech_category_id";
        public static final String COLUMN_AGRI_TECH_CATEGORY_NAME = "agri_tech_category_name";

        public static final String TABLE_NAME = "agri_tech_category";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_AGRI_TECH_CATEGORY).build();
        public static final String DIR_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_AGRI_TECH_CATEGORY;

        public static Uri buildInformationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }

    public static final class AgriTechSubCategoryEntry implements BaseColumns {

        /**
         * Same string as AgriTechCategoryEntry.COLUMN_AGRI_TECH_CATEGORY_ID, so rows of both
         * tables carry the category id under one column name.
         */
        public static final String COLUMN_AGRI_TECH_CATEGORY_ID = "agri_tech_category_id";
        public static final String COLUMN_AGRI_TECH_SUB_CATEGORY_ID = "agri_tech_sub_category_id";
        public static final String COLUMN_AGRI_TECH_SUB_CATEGORY_NAME = "agri_tech_sub_category_name";

        public static final String TABLE_NAME = "agri_tech_sub_category";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_AGRI_TECH_SUB_CATEGORY).build();
        public static final String DIR_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_AGRI_TECH_SUB_CATEGORY;

        public static Uri buildInformationUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }

}
