/*
 * Holds one stored question as nine strings: its number, its text, four answer texts, the correct
 * answer, the user's choice and the answer type. The constructor takes them in the same order as
 * the table columns after id. The database helper reads the values in that order, and both
 * adapters display them. Fields are public and also have getters and setters, so a value can be
 * changed either way, and no check is applied to any of them.
 */
package com.rendadex.primaryfifthexams.DataBaseController;

public class ListItems {

    /**
     * Filled from the questionid column, not from the autoincrement id.
     */
    public String QNumber;
    public String QView;
    public String Answer1;
    public String Answer2;
    public String Answer3;
    public String Answer4;
    /**
     * Stored as given, and nothing here compares it with choiceUser.
     */
    public String correct;
    public String choiceUser;
    public String typeofanswer;

    public ListItems(String QNumber, String QView, String answer1, String answer2, String answer3, String answer4, String correct, String choiceUser, String typeofanswer) {
        this.QNumber = QNumber;
        this.QView = QView;
        Answer1 = answer1;
        Answer2 = answer2;
        Answer3 = answer3;
        Answer4 = answer4;
        this.correct = correct;
        this.choiceUser = choiceUser;
        this.typeofanswer = typeofanswer;

    }

    public String getQNumber() {
        return QNumber;
    }

    public void setQNumber(String QNumber) {
        this.QNumber = QNumber;
    }

    public String getQView() {
        return QView;
    }

    public void setQView(String QView) {
        this.QView = QView;
    }

    public String getAnswer1() {
        return Answer1;
    }

    public void setAnswer1(String answer1) {
        Answer1 = answer1;
    }

    public String getAnswer2() {
        return Answer2;
    }

    public void setAnswer2(String answer2) {
        Answer2 = answer2;
    }

    public String getAnswer3() {
        return Answer3;
    }

    public void setAnswer3(String answer3) {
        Answer3 = answer3;
    }

    public String getAnswer4() {
        return Answer4;
    }

    public void setAnswer4(String answer4) {
        Answer4 = answer4;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getChoiceUser() {
        return choiceUser;
    }

    public void setChoiceUser(String choiceUser) {
        this.choiceUser = choiceUser;
    }

    public String getTypeofanswer() {
        return typeofanswer;
    }

    public void setTypeofanswer(String typeofanswer) {
        this.typeofanswer = typeofanswer;
    }
}
