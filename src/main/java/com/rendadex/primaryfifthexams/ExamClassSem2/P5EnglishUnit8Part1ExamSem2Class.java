/*
 * Provides 53 fill-in-the-blank English questions, mostly about health and illness, each with four
 * choices and one correct answer, addressed by a shared index. The question array, the choice rows
 * and the answer array are parallel, so item i is made of entry i in all three. The three arrays
 * must therefore keep the same length and order. A caller reads the question, then the four
 * choices, then the answer for one index from 0 to 52. The getters keep no state and can be called
 * in any order or repeatedly.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

/**
 * No constructor is declared, so the default one builds an instance whose choice and answer arrays
 * are set from the initializers below, giving each instance its own arrays.
 */
public class P5EnglishUnit8Part1ExamSem2Class {

    /**
     * Static, so all instances share this array. Some texts repeat: index 42 and index 51 are the
     * same sentence, and so are index 2 and index 37.
     */
    public static String[] mQuestions = {
            "The ……………. helps the players practice sports at the club.",
            "I can’t hear well, I have a /an …………….",
            "She went to the dentist because she had a …………….",
            "I can’t eat or drink, my ……………. hurts.",
            "My friends are ill, so I’m ……………. about them.",
            "I have a/ an ……………., so I can’t talk.",
            "I can’t hear well, I have a/ an ……………. from swimming.",
            "When we have a cold, we should ……………. home.",
            "The doctor put a ……………. on the cut.",
            "I play football in the …………….",
            "Do you have a ……………. ? – Yes, I don’t feel well.",
            "My ……………. Hurts, I can’t run fast.",
            "The staff from a ……………. turn the corridors into classrooms.",
            "The nurses become …………….",
            "The idea helps the families to ……………. for their relatives.",
            "They can change a ……………. or give an injection at home.",
            "……………. helps sick people.",
            "I went to my ……………. and played with my cousins.",
            "My cousin has a ……………., so he should go to the hospital.",
            "It’s ……………. to drive your car very fast.",
            "Bees have fives eyes and ……………. legs.",
            "Bees see all colors except the ……………. color.",
            "……………. bees go from one flower to another.",
            "A bee visits 50 to 100 …………….!",
            "The ……………. is a medical care to help you get better.",
            "Sara had a cut knee, so she put ……………. on it.",
            "Ali had an accident and there were some ……………. on his body.",
            "……………. Makes your cough better.",
            "It’s important to eat ……………. food.",
            "It’s important to have a balanced …………….",
            "You should do some ……………. every day.",
            "It’s very important to keep your body …………….",
            "Ali went to the dentist because he had a/ an …………….",
            "……………. helps you get better.",
            "Does Noha have a …………….? – Yes, she is sick.",
            "The nurse learned how to give …………….",
            "Ali has a/ an ……………. diet so he is fit.",
            "She went to the dentist because she had a …………….",
            "My head hurts, I have a …………….",
            "She used her ……………. to protect her from getting sunburn.",
            "She has a/ an ……………. On her knee, so she puts a bandage.",
            "……………. makes your cough better.",
            "……………. are very small things that can make you ill.",
            "Do ……………. have a headache?",
            "Omar ……………. an earache.",
            "Scientists know that same types of honey can help to kill …………….",
            "This helps wounds to ……………. more quickly.",
            "The honey that ……………. use is a special honey.",
            "You can mix honey with ……………. to make your cough better.",
            "The ……………. is on the top of the house. ",
            "Beds, chairs and tables are …………….",
            "……………. are very small things that can make you ill.",
            "I use ……………. to protect my skin on the beach."
    };


    /**
     * Four entries per row, read as columns 0 to 3. The trailing comma after the last row and the
     * blank lines before the closing brace add no element, so this array still has 53 rows to
     * match the questions.
     */
    public String[][] mChoices = {
            {"dentist", "coach", "vet", "farmer"},
            {"cold", "backache", "earache", "cough"},
            {"toothache", "headache", "cough", "cold"},
            {"ear", "foot", "back", "stomach"},
            {"angry", "worried", "happy", "excited"},
            {"backache", "ankle", "sore throat", "shoulder"},
            {"earache", "cough", "backache", "stomachache"},
            {"paint", "stay", "build", "play"},
            {"shirt", "bandage", "cloth", "paper"},
            {"class", "school", "playground", "library"},
            {"sweet", "book", "toy", "headache"},
            {"hair", "shoulder", "ankle", "stomach"},
            {"school", "bank", "hospital", "club"},
            {"teachers", "doctors", "patients", "students"},
            {"visit", "ask", "care", "draw"},
            {"game", "hospital", "relative", "bandage"},
            {"Vets", "Engineers", "Teachers", "Nurses"},
            {"friends", "relatives", "nurses", "teachers"},
            {"prize", "toy", "cold", "game"},
            {"legal", "illegal", "responsible", "moral"},
            {"two", "three", "four", "six"},
            {"red", "green", "blue", "yellow"},
            {"Big", "Small", "Weak", "Worker"},
            {"houses", "flowers", "rivers", "seas"},
            {"wound", "treatment", "cut", "sunburn"},
            {"sunscreen", "pills", "a bandage", "bacteria"},
            {"bees", "injuries", "pills", "bottles"},
            {"Cold", "Wind", "Honey", "Sunscreen"},
            {"unhealthy", "fast", "healthy", "hard"},
            {"sweets", "cakes", "diet", "chocolate"},
            {"exercise", "test", "exams", "homework"},
            {"unhealthy", "sick", "tired", "moving"},
            {"earache", "toothache", "cold", "cough"},
            {"Treatment", "Playing", "Drawing", "Running"},
            {"toy", "pen", "book", "cold"},
            {"injections", "injuries", "wounds", "corridors"},
            {"balanced", "bad", "broken", "unhealthy"},
            {"toothache", "headache", "cough", "cold"},
            {"cough", "backache", "headache", "stomachache"},
            {"scissors", "sunscreen", "pills", "bandages"},
            {"insect", "cut", "star", "cold"},
            {"Wound", "Oil", "Honey", "Ice"},
            {"Treatments", "Bacteria", "Healing", "Seeds"},
            {"she", "he", "they", "it"},
            {"having", "has", "have", "is"},
            {"mice", "bacteria", "animals", "insects"},
            {"heal", "cut", "damage", "cover"},
            {"vets", "doctors", "teachers", "farmers"},
            {"oil", "milk", "water", "mint"},
            {"living room", "roof", "kitchen", "cushion"},
            {"furniture", "fruits", "vegetables", "subjects"},
            {"Patients", "Bacteria", "Treatments", "Injections"},
            {"sunscreen", "bandage", "mint", "tea"},






    };


    /**
     * Answers are stored as text and keep the casing of their own row: index 45 is "bacteria",
     * while index 42 and index 51 are "Bacteria". A case-sensitive check of an answer therefore
     * only works against its own row. Some answers carry an extra word, such as "a bandage" at
     * index 25.
     */
    public String[] mCorrectAnswers = {


            "coach",
            "earache",
            "toothache",
            "stomach",
            "worried",
            "sore throat",
            "earache",
            "stay",
            "bandage",
            "playground",
            "headache",
            "ankle",
            "hospital",
            "teachers",
            "care",
            "bandage",
            "Nurses",
            "relatives",
            "cold",
            "illegal",
            "six",
            "red",
            "Worker",
            "flowers",
            "treatment",
            "a bandage",
            "injuries",
            "Honey",
            "healthy",
            "diet",
            "exercise",
            "moving",
            "toothache",
            "Treatment",
            "cold",
            "injections",
            "balanced",
            "toothache",
            "headache",
            "sunscreen",
            "cut",
            "Honey",
            "Bacteria",
            "they",
            "has",
            "bacteria",
            "heal",
            "doctors",
            "milk",
            "roof",
            "furniture",
            "Bacteria",
            "sunscreen"
    };


    /**
     * Reads straight from the static array. Valid indexes run from 0 to 52, and any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    public String getQuestion(int index) {
        return mQuestions[index];
    }

    /**
     * Column 0 of the chosen row. For index 0 that is "dentist", not the answer "coach", which
     * sits in column 1.
     */
    public String getChoice1(int index) {
        return mChoices[index][0];
    }

    /**
     * Column 1. Repeated questions can still share a column: "Bacteria" is column 1 in both row 42
     * and row 51, although the other choices differ.
     */
    public String getChoice2(int index) {
        return mChoices[index][1];
    }

    /**
     * Column 2. For index 27 and index 41, both asking what makes a cough better, "Honey" sits in
     * this column.
     */
    public String getChoice3(int index) {
        return mChoices[index][2];
    }

    /**
     * Column 3, the last entry. Every row holds four strings, so a valid index never overruns the
     * row.
     */
    public String getChoice4(int index) {
        return mChoices[index][3];
    }

    /**
     * Returns the stored answer text. For index 20 it is "six", which is column 3 of the row
     * {"two", "three", "four", "six"}.
     */
    public String getCorrectAnswer(int index) {
        return mCorrectAnswers[index];
    }

}
