/*
 * Holds a fixed multiple-choice English exam in three parallel arrays and hands it out one piece
 * at a time by position. A question's text, its four options and its correct answer all sit at the
 * same index in mQuestions, mChoices and mCorrectAnswers, so a caller picks an index and reads the
 * matching entries through the getters. Every getter is a direct array read with no checking or
 * computation. The three arrays must keep the same length and order, or a question gets paired
 * with another question's options or answer.
 */
package com.rendadex.primaryfifthexams.ExamClassSem1;

/**
 * Each instance gets its own mChoices and mCorrectAnswers arrays from the field initialisers,
 * while the question texts are shared through the class, so the getters are called on an object
 * even though getQuestion reads static data.
 */
public class EnglishExamClassP5Sem1 {

    /**
     * Each entry is a sentence with a dotted gap that one option at the same index in mChoices
     * fills. For example, index 0, "How …………. do you play tennis?", pairs with much, often, many,
     * far and the answer "often". Because the array is public and static, it can be read or
     * reassigned without an instance, and any change shows up in getQuestion for every object.
     */
    public static String mQuestions [] = {"How …………. do you play tennis? – I always play tennis.",
            "We have sports in Egypt like ………….., tennis and taekwondo.",
            "She …………. Her lessons at 3:00 every day.",
            "I don't have ………… pens.",
            "We ………… clean our teeth.",
            "Mrs Soha ………… in a school.",
            "Fareeda went to the kitchen …………… some tea.",
            "\"……………\" are gases from cars or factories.",
            "A small area of water with rocks, crabs, seaweed is called a \"…………..\"",
            "Why do you want to be a …………….?",
            "She doesn't have …………. bread.",
            "Wear light, …………… clothing in extreme heat.",
            "My uncle sometimes sells food at the …………….",
            "I wear ……………. When I go swimming.",
            "I bought some sunglasses …………… on sunny days.",
            "Are there …………. tomatoes?",
            "The word …………… has 2 syllables.",
            "Monkeys are good at …………….. trees.",
            "I would like …………… eggs, please.",
            "……………. Is one of the traditional Egyptian clothes.",
            "The weather is …………. It's very hot.",
            "A …………… is a person who kept records in Ancient Egypt.",
            "You need to be strong to do …………….",
            "The sport that needs a boat is called ………………",
            "My little brother likes to eat ……………., but it's unhealthy.",
            "I walked through the …………. And saw lots of green trees.",
            "We can see …………. At the bottom of the sea.",
            "I went to the football …………. to play with my friends.",
            "I wear my …………… when I go to sleep.",
            "…………. is a system of writing which consisted of about 500 signs.",
            "…………. Are my favorite fruit. I like to eat them.",
            "Those players need rackets and a ball to play …………….",
            "Mayar likes to wear a ………… around her neck.",
            "Don't go outside. There's a …………….",
            "Mom bought …………. To make fresh juice.",
            "You need to pack your …………. because it's sunny.",
            "After the rain, we can see a …………… in the sky. It's colorful.",
            "Your room looks …………… You must tidy it up.",
            "A/An …………… is a place with water around.",
            "Tarek is …………. At playing handball. He can't play it.",
            "Sally went to her bedroom to …………….",
            "I …………. Sleep early to wake up early for school.",
            "Ali …………. his teeth in the morning.",
            "Where …………. he walking at 3 pm yesterday?",
            "How ………… do you play video games? I never play video games.",
            "Are there …………. carrots?",
            "She's good …………. Playing squash.",
            "I would like …………. apples, please.",
            "Marwa ………. Late for school. She doesn’t come on time.",
            "He went to the mall …………. a coat.",
            "You ………. sleep in the classroom."
            ,"How about …………. a cake?",
            "He ………… a plane. It is exciting.",
            "What …………. you like to eat?",
            "I was …………. to the club at 7 pm yesterday.",
            "We have a ………… tree in the garden.",
            "Hady is very good at ………. tennis.",
            "I …………… traveling by boat to the island.",
            "People used …………. for writing in Ancient Egypt."
            ,"A football ………. is where we play football.",
            "I bought a new suit to …………. for the next karate match."
            ,"You …………. help others.",
            "I would like …………. eggs, please.",
            "I'm very …………. at playing chess. I always win."
            ,"I wear …………. when I swim.",
            "A …………. was someone who kept records and lists.",
            "My dad grows ……………. And mangoes."
            ,"He's …………… at playing football. He can't kick.",
            "…………. You listening to music?",
            "A …………. is a small area of water with rocks, crabs, seaweed, etc.",
            "How …………. buying some apples?",
            "He's great …………. Sailing.",
            "We playing tennis in a ………………",
            "A ………… was someone who bought and sold things."};

    /**
     * Each row holds exactly four options in display order, read by getChoice1 to getChoice4 from
     * columns 0 to 3; a shorter row would make getChoice4 throw ArrayIndexOutOfBoundsException.
     * Several rows, such as index 12 (garden, market, hospital), end with an empty string. The
     * correct option can sit in any column: it is second at index 0 and fourth at index 2.
     */
    public String [][] mChoices={{"much", "often", "many", "far"},
            {"sand", "science", "football", "snow"},
            {"writing", "don't write", "write", "writes"},
            {"some", "any", "a", "an"},
            {"mustn't", "doesn't", "must", "aren't"},
            {"works", "work", "working", "don't work"},
            {"making", "make", "to make", "made"},
            {"Fireworks", "ingredients", "Emissions", "Crops"},
            {"ecosystem", "non-living", "living", "rockpool"},
            {"science", "reception", "biology", "doctor"},
            {"some", "any", "a", "an"},
            {"hot", "warm", "old", "cool"},
            {"garden", "market", "hospital", ""},
            {"boots", "goggles", "rackets", ""},
            {"wear", "to wear", "wearing", ""},
            {"some", "any", "a", ""},
            {"cube", "pollute", "cry", ""},
            {"climbs", "climb", "climbing", ""},
            {"some", "any", "a", ""},
            {"Galabeya", "Sweater", "Scarf", ""},
            {"windy", "rainy", "sunny", "cloudy"},
            {"craftsman", "doctor", "trader", "scribe"},
            {"football", "handball", "tennis", "karate"},
            {"swimming", "sailing", "handball", "football"},
            {"fish", "chocolate", "apple", "watermelon"},
            {"mountain", "forest", "river", "waterfall"},
            {"coral reefs", "island", "forest", "river"},
            {"room", "court", "hall", "pitch"},
            {"swimming shorts", "sunglasses", "sneakers", "pajamas"},
            {"Hieroglyphs", "Pot", "Economy", "Field"},
            {"Pineapples", "Beans", "Eggs", "Onions"},
            {"kung fu", "karate", "tennis", "swimming"},
            {"jacket", "galabeya", "scarf", "T-shirt"},
            {"cloud", "storm", "rainbow", "sun"},
            {"chickpeas", "onions", "eggs", "mangoes"},
            {"sunglasses", "coat", "jacket", "sweater"},
            {"rainbow", "cloud", "wind", "storm"},
            {"special", "clean", "ready", "messy"},
            {"lake", "island", "mountain", "forest"},
            {"great", "bad", "good", "beautiful"},
            {"sleeps", "sleeping", "slepts", "sleep"},
            {"must", "was", "mustn't", "were"},
            {"brushes", "brush", "brushing", "is brush"},
            {"were", "is", "was", "am"},
            {"often", "usually", "never", "always"},
            {"an", "some", "a", "any"},
            {"with", "at", "by", "to"},
            {"some", "any", "an", "a"},
            {"always is", "never is", "is never", "is always"},
            {"to buy", "bought", "buys", "buy"},
            {"must", "are", "mustn't", "doesn't"},
            {"making", "make", "makes", "is making"},
            {"fly", "flies", "flying", "is fly"},
            {"are", "were", "is", "would"},
            {"goes", "go", "going", "went"},
            {"chicken", "lime", "chocolate", "chickpeas"},
            {"plays", "play", "playing", "played"},
            {"was", "were", "have", "are"},
            {"French", "English", "Arabic", "Hieroglyphs"},
            {"pitch", "court", "pool", "park"},
            {"wears", "wear", "wearing", "wore"},
            {"must", "mustn't", "shouldn't", "can't"},
            {"some", "a", "any", "an"},
            {"bad", "good", "worse", "slow"},
            {"boots", "goggles", "glasses", "gloves"},
            {"doctor", "trader", "scribe", "craftsman"},
            {"chocolate", "chickens", "eggs", "pineapples"},
            {"bad", "good", "worse", "slow"},
            {"Has", "Was", "Were", "Is"},
            {"rockpool", "canal", "pool", "river"},
            {"long", "often", "about", "tall"},
            {"from", "to", "for", "at"},
            {"pitch", "court", "pool", "museum"},
            {"doctor", "trader", "scribe", "farmer"}};

    /**
     * Stores the answer as the option's text, not its column number, spelled exactly as in the
     * matching mChoices row; for index 2, "writes" equals getChoice4(2). If an option's wording or
     * case is edited, the answer here needs the same edit. Entries repeat freely, such as "any" at
     * indexes 3, 10, 15 and 45, because each position is independent.
     */
    public String mCorrectAnswers [] = {"often", "football", "writes", "any",
            "must", "works", "to make", "Emissions", "rockpool", "doctor", "any", "cool", "market", "goggles", "to wear", "any", "pollute", "climbing", "some", "Galabeya",
            "sunny", "scribe", "karate", "sailing", "chocolate", "forest", "coral reefs", "pitch", "pajamas", "Hieroglyphs", "Pineapples", "tennis", "scarf", "storm",
            "mangoes", "sunglasses", "rainbow", "messy", "island", "bad", "sleep", "must", "brushes", "was", "often", "any", "at", "some", "is always", "to buy",
            "mustn't", "making", "flies", "would", "going", "lime", "playing", "was", "Hieroglyphs", "pitch", "wear", "must", "some", "good", "goggles", "scribe", "pineapples",
            "bad", "Were", "rockpool", "about", "at", "court", "trader"};


    /**
     * Returns the gap sentence at index without a range check, so an index below 0 or at or past
     * mQuestions.length throws ArrayIndexOutOfBoundsException.
     */
    public String getQuestion (int index)
    {
        return mQuestions[index];
    }

    /**
     * Returns column 0 of the row at index; for index 1 that is "sand".
     */
    public String getChoice1 (int index)
    {
        return mChoices[index][0];
    }


    public String getChoice2 (int index)
    {
        return mChoices[index][1];
    }

    /**
     * Returns column 2; for index 2 that is "write", one of the wrong options.
     */
    public String getChoice3 (int index)
    {
        return mChoices[index][2];
    }

    /**
     * Returns column 3, which for some rows is an empty string rather than a word; for index 13,
     * with boots, goggles and rackets, it returns "".
     */
    public String getChoice4 (int index)
    {
        return mChoices[index][3];
    }

    /**
     * Reads the answer from mCorrectAnswers, not from mChoices, so the two agree only while both
     * arrays keep the same order; for index 0 it gives "often", the same text as getChoice2(0).
     */
    public String getCorrectAnswer (int index)
    {
        return mCorrectAnswers[index];
    }

}
