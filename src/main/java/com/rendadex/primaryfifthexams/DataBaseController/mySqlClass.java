/*
 * Stores quiz questions in a local SQLite file named data.db. It has one table for four-choice
 * questions and one for true/false questions, and both share the same ten-column layout. Each
 * table has an insert of one row, a read of all rows into ListItems objects, and a delete of every
 * row. Reads fetch values by index, so they depend on select * returning columns in creation
 * order. A schema version change drops both tables and recreates them, so stored rows do not
 * survive an upgrade.
 */
package com.rendadex.primaryfifthexams.DataBaseController;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class mySqlClass extends SQLiteOpenHelper {

    public static final String BDname = "data.db" ;

    public mySqlClass(Context context) {
        // Version 2: onCreate runs only when data.db does not exist yet, and opening an existing
        // file with a lower version calls onUpgrade.
        super(context, BDname , null, 2);

    }


    /**
     * Both tables get id as an autoincrement key plus nine TEXT columns. So column index 0 is id,
     * and indexes 1 to 9 match the nine ListItems fields.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //M3
        db.execSQL("create table QdatabaseM3 (id INTEGER PRIMARY KEY AUTOINCREMENT, questionid TEXT ," +
                " question TEXT, answer1 TEXT, answer2 TEXT, answer3 TEXT, answer4 TEXT, correct TEXT," +
                " userChoice TEXT, typeofanswer TEXT)");

        //True False
        db.execSQL("create table QdatabaseTrueFalse (id INTEGER PRIMARY KEY AUTOINCREMENT, questionid TEXT ," +
                " question TEXT, answer1 TEXT, answer2 TEXT, answer3 TEXT, answer4 TEXT, correct TEXT," +
                " userChoice TEXT, typeofanswer TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped before onCreate rebuilds them, because the create statements
        // would fail if the tables still existed.
        db.execSQL("DROP TABLE IF EXISTS QdatabaseM3");
        db.execSQL("DROP TABLE IF EXISTS QdatabaseTrueFalse");



        onCreate(db);
    }

    public boolean insertQuestionsDataM3(String questionid, String question, String answer1, String answer2, String answer3, String answer4, String correct ,
                                         String userChoice , String typeofanswer ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("questionid", questionid);
        contentValues.put("question", question);
        contentValues.put("answer1", answer1);
        contentValues.put("answer2", answer2);
        contentValues.put("answer3", answer3);
        contentValues.put("answer4", answer4);
        contentValues.put("correct", correct);
        contentValues.put("userChoice", userChoice);
        contentValues.put("typeofanswer", typeofanswer);
        // insert returns the new row id, or -1 when the row could not be written, and -1 becomes
        // false.
        long result = db.insert("QdatabaseM3", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public ArrayList getQrecordM3(){


        ArrayList<ListItems> listOfQRecord = new ArrayList<ListItems>();


        SQLiteDatabase db = this.getReadableDatabase();
        // Rows come back in no guaranteed order, since the query has no ORDER BY.
        Cursor cursor = db.rawQuery("select * from QdatabaseM3",null);
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();


        while (!cursor.isAfterLast()){

            // Index 1 skips the id column, and index 9 is typeofanswer, the last column.
            String questionNumber = cursor.getString(1);
            String question = cursor.getString(2);
            String answer1 = cursor.getString(3);
            String answer2 = cursor.getString(4);
            String answer3 = cursor.getString(5);
            String answer4 = cursor.getString(6);
            String correct = cursor.getString(7);
            String userChoice = cursor.getString(8);
            String typeofanswer = cursor.getString(9);

            listOfQRecord.add(new ListItems(questionNumber,question,answer1,answer2,answer3,answer4,correct,userChoice,typeofanswer));



            cursor.moveToNext();
        }
        // Only the cursor is closed here, and the helper keeps the database open for later calls.
        cursor.close();

        return listOfQRecord;



    }

    public Integer DeleteRevisionSheetM3() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes every row, and the return value is the number of rows
        // deleted, for example 10 after ten inserts.
        return db.delete("QdatabaseM3" ,null , null);
    }

    //TrueFalse
    public boolean insertQuestionsDataTrueFalse(String questionid, String question, String answer1, String answer2, String answer3, String answer4, String correct ,
                                                String userChoice , String typeofanswer ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("questionid", questionid);
        contentValues.put("question", question);
        contentValues.put("answer1", answer1);
        contentValues.put("answer2", answer2);
        contentValues.put("answer3", answer3);
        contentValues.put("answer4", answer4);
        contentValues.put("correct", correct);
        contentValues.put("userChoice", userChoice);
        contentValues.put("typeofanswer", typeofanswer);
        // Same column mapping as the four-choice insert, and only the table differs.
        long result = db.insert("QdatabaseTrueFalse", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public ArrayList getQrecordTrueFalse(){


        ArrayList<ListItems> listOfQRecord = new ArrayList<ListItems>();


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from QdatabaseTrueFalse",null);
        cursor.moveToFirst();


        while (!cursor.isAfterLast()){

            String questionNumber = cursor.getString(1);
            String question = cursor.getString(2);
            String answer1 = cursor.getString(3);
            String answer2 = cursor.getString(4);
            String answer3 = cursor.getString(5);
            String answer4 = cursor.getString(6);
            String correct = cursor.getString(7);
            String userChoice = cursor.getString(8);
            String typeofanswer = cursor.getString(9);

            listOfQRecord.add(new ListItems(questionNumber,question,answer1,answer2,answer3,answer4,correct,userChoice,typeofanswer));



            cursor.moveToNext();
        }
        cursor.close();

        return listOfQRecord;



    }

    public Integer DeleteRevisionSheetTrueFalse() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clears only the true/false table, and the four-choice table keeps its rows.
        return db.delete("QdatabaseTrueFalse" ,null , null);
    }

}
