/*
 * Builds rows the same way as the four-choice adapter, but for two-answer questions. Each row
 * inflates true_false_design2 and hides the third and fourth choice buttons. Rows come from the
 * caller's list of ListItems, read at call time, and ids equal positions. Every field of the item
 * is still written into the row, including the two unused answers.
 */
package com.rendadex.primaryfifthexams.DataBaseController;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.rendadex.primaryfifthexams.R;

import java.util.ArrayList;

public class AdapterClass2 extends BaseAdapter{



    /**
     * Held by reference, so adding to or clearing the caller's list changes what getCount and
     * getView return.
     */
    ArrayList<ListItems> arrayList ;

    Context context;

    public AdapterClass2(Context context, ArrayList<ListItems> arrayList) {

        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated each time; convertView is not reused
        View view;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.true_false_design2, null);

        TextView tv_question = view.findViewById(R.id.question);
        TextView tv_questionnumber = view.findViewById(R.id.questionNumber);

        Button tv_answer1 = view.findViewById(R.id.choice1);
        Button tv_answer2 = view.findViewById(R.id.choice2);
        Button tv_answer3 = view.findViewById(R.id.choice3);
        // GONE, not INVISIBLE, so the hidden buttons take no room and a true/false row shows only
        // choice1 and choice2.
        tv_answer3.setVisibility(View.GONE);
        Button tv_answer4 = view.findViewById(R.id.choice4);
        tv_answer4.setVisibility(View.GONE);


        TextView tv_answerIS = view.findViewById(R.id.AnswerIS);
        TextView tv_choiceUser = view.findViewById(R.id.ChoiceOfUser);

        TextView tv_typeofanswer = view.findViewById(R.id.typeofanswer);


        // The index is the row's position, so a list of 3 items gives positions 0, 1 and 2.
        ListItems listItems = arrayList.get(position);

        String qnumber = listItems.getQNumber();
        String question = listItems.getQView();
        String a1 = listItems.getAnswer1();
        String a2 = listItems.getAnswer2();
        String a3 = listItems.getAnswer3();
        String a4 = listItems.getAnswer4();
        String alis = listItems.getCorrect();
        String choiceUser = listItems.getChoiceUser();
        String typeofanswer = listItems.getTypeofanswer();

        tv_questionnumber.setText(qnumber);
        tv_question.setText(question);
        tv_answer1.setText(a1);
        tv_answer2.setText(a2);
        // Text is still set on the hidden buttons, but it is not shown while they stay GONE.
        tv_answer3.setText(a3);
        tv_answer4.setText(a4);
        tv_answerIS.setText(alis);
        tv_choiceUser.setText(choiceUser);
        tv_typeofanswer.setText(typeofanswer);




        return view;
    }
}
