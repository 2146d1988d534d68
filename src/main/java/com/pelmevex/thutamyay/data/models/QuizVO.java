/*
 * Represents one quiz item parsed by Gson and also moves quiz items between memory and the local
 * ttm_quiz table. Writes and deletes go through the ContentResolver at QuizEntry.CONTENT_URI,
 * while reads open an InfoDBHelper and query the table directly, closing the cursor and helper
 * before returning. Only six fields are stored, so quizCategory is null on items read back from
 * the database.
 */
package com.pelmevex.thutamyay.data.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.pelmevex.thutamyay.ThuTaMyayApp;
import com.pelmevex.thutamyay.data.persistence.InfoContract;
import com.pelmevex.thutamyay.data.persistence.InfoDBHelper;

import java.util.ArrayList;
import java.util.List;

public class QuizVO {

    @SerializedName("id")
    private int id;

    @SerializedName("question")
    private String question;

    @SerializedName("option1")
    private String optA;

    @SerializedName("option2")
    private String optB;

    @SerializedName("option3")
    private String optC;

    @SerializedName("answer")
    private String answer;

    @SerializedName("quiz_categories")
    private String quizCategory;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptA() {
        return optA;
    }

    public String getOptB() {
        return optB;
    }

    public String getOptC() {
        return optC;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuizCategory() {
        return quizCategory;
    }

    /**
     * Builds one ContentValues per item in list order and inserts them in a single bulkInsert
     * call; an empty list sends an empty array, and quizList must not be null.
     */
    public static void saveQuizList(List<QuizVO> quizList) {
        Context context = ThuTaMyayApp.getContext();
        ContentValues[] contentValues = new ContentValues[quizList.size()];
        for (int i = 0; i < quizList.size(); i++) {
            contentValues[i] = quizList.get(i).parseToContentValues();
        }
        int insertQuizCount = context.getContentResolver().bulkInsert(InfoContract.QuizEntry.CONTENT_URI, contentValues);
        // The logged count is the value the provider returns from bulkInsert.
        Log.d("thu_ta_myay", "Bulk inserted into quiz table : " + insertQuizCount);
    }

    /**
     * Maps six fields to their QuizEntry columns; quizCategory and the BaseColumns _ID are not
     * set.
     */
    private ContentValues parseToContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(InfoContract.QuizEntry.COLUMN_QUIZ_ID, id);
        contentValues.put(InfoContract.QuizEntry.COLUMN_QUIZ_QUESTION, question);
        contentValues.put(InfoContract.QuizEntry.COLUMN_QUIZ_OPTION_ONE, optA);
        contentValues.put(InfoContract.QuizEntry.COLUMN_QUIZ_OPTION_TWO, optB);
        contentValues.put(InfoContract.QuizEntry.COLUMN_QUIZ_OPTION_THREE, optC);
        contentValues.put(InfoContract.QuizEntry.COLUMN_QUIZ_ANSWER, answer);
        return contentValues;
    }

    /**
     * Reads every row with no selection or ordering, so the order is whatever SQLite returns; an
     * empty table gives an empty list.
     */
    public static List<QuizVO> getQuiz() {
        List<QuizVO> quizList = new ArrayList<>();
        InfoDBHelper infoDBHelper = new InfoDBHelper(ThuTaMyayApp.getContext());
        Cursor cursor = infoDBHelper.getReadableDatabase().query(InfoContract.QuizEntry.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                null);
        // moveToFirst is false for an empty cursor, which keeps the do-while from parsing a row
        // that is not there.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                quizList.add(parseFromCursor(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        infoDBHelper.close();
        return quizList;
    }

    /**
     * The cursor must be on a row that has all six quiz columns; fields not stored, such as
     * quizCategory, stay null.
     */
    public static QuizVO parseFromCursor(Cursor cursor) {
        QuizVO quizVO = new QuizVO();
        // The id comes back as text and is parsed, so a null or non-numeric value throws
        // NumberFormatException.
        quizVO.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(InfoContract.QuizEntry.COLUMN_QUIZ_ID)));
        quizVO.question = cursor.getString(cursor.getColumnIndex(InfoContract.QuizEntry.COLUMN_QUIZ_QUESTION));
        quizVO.optA = cursor.getString(cursor.getColumnIndex(InfoContract.QuizEntry.COLUMN_QUIZ_OPTION_ONE));
        quizVO.optB = cursor.getString(cursor.getColumnIndex(InfoContract.QuizEntry.COLUMN_QUIZ_OPTION_TWO));
        quizVO.optC = cursor.getString(cursor.getColumnIndex(InfoContract.QuizEntry.COLUMN_QUIZ_OPTION_THREE));
        quizVO.answer = cursor.getString(cursor.getColumnIndex(InfoContract.QuizEntry.COLUMN_QUIZ_ANSWER));
        return quizVO;
    }

    public static void removeQuizData() {
        Context context = ThuTaMyayApp.getContext();
        // Null selection and arguments ask the provider to delete every quiz row.
        int deleteCount = context.getContentResolver().delete(InfoContract.QuizEntry.CONTENT_URI, null, null);
        Log.e("thu_ta_myay", " delete record " + deleteCount);
    }

    public static int getQuizListCount() {
        InfoDBHelper infoDBHelper = new InfoDBHelper(ThuTaMyayApp.getContext());
        // Counts by fetching the whole table and taking getCount, then closes the cursor and
        // helper.
        Cursor cursor = infoDBHelper.getReadableDatabase().query(InfoContract.QuizEntry.TABLE_NAME, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        infoDBHelper.close();
        return count;
    }

}
