/*
 * Runs a timed, single-player arithmetic quiz for one operator, picked by the launching intent's
 * "key" extra (1 addition, 2 subtraction, 3 multiplication, 4 division), at a difficulty taken
 * from its "level" extra. Each question generator picks operands and shows them and four answers
 * as labels from arabicNumerals. It puts the correct answer at a random correctIndex and advances
 * round. The answer handlers and the one shared 25-second CountDownTimer call these same
 * generators to move on to the next question. Wrong taps and timeouts raise wrongAnswers.
 * startDialog stores that count through DBhelper under a slot from getPosition, then shows
 * ReplayDialog, whose replay button calls replay to start over.
 */
package prisavan.math.game.arab.bumbres;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class OnePlayer extends AppCompatActivity {
    int operand1;
    int operand2;
    TextView levelText;
    Button num1Button;
    Button num2Button;
    TextView operatorText;
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;
    Button answerButton4;
    TextView timerText;
    int wrongAnswers = 0;
    CountDownTimer countDownTimer;
    /**
     * Position 0..3 of the button that holds the correct answer to the current question; it is -1
     * only before the first question is drawn.
     */
    int correctIndex = -1;
    Bundle extras;
    MediaPlayer soundPlayer;
    private InterstitialAd interstitialAd;
    int round = 1;
    AdView adView;
    DBhelper dbHelper;
    /**
     * Operator code copied from the intent extra; every dispatch below branches on 1..4, and any
     * other value draws no question.
     */
    int key;
    /**
     * Number of leading singleDigits entries that the multiplication first operand is drawn from;
     * level() narrows it according to the level extra.
     */
    int levelLimit = 10;
    /**
     * Index n holds the label shown for the value n, so every operand, answer, round and timer
     * value must stay within 0..144 before it is used as an index.
     */
    String arabicNumerals[] = {"٠","١","٢","٣", "٤", "٥" , "٦" , "٧" , "٨" , "٩" , "١٠" , "١١" , "١٢" , "١٣" , "١٤" , "١٥" , "١٦" , "١٧" , "١٨" , "١٩" , "٢٠" , "٢١" , "٢٢" , "٢٣" , "٢٤" , "٢٥" , "٢٦" , "٢٧" , "٢٨" , "٢٩" , "٣٠" , "٣١" , "٣٢" , "٣٣" , "٣٤" , "٣٥" , "٣٦" , "٣٧" , "٣٨" , "٣٩" , "٤٠" , "٤١" , "٤٢" , "٤٣" , "٤٤" , "٤٥" , "٤٦" , "٤٧" , "٤٨" , "٤٩" , "٥٠" , "٥١" , "٥٢" , "٥٣" , "٥٤" , "٥٥" , "٥٦" , "٥٧" , "٥٨" , "٥٩" , "٦٠" , "٦١" , "٦٢" ,"٦٣" , "٦٤" , "٦٥" , "٦٦" , "٦٧" , "٦٨" , "٦٩" , "٧٠" , "٧١" , "٧٢" , "٧٣" , "٧٤" , "٧٥" , "٧٦" , "٧٧" , "٧٨" , "٧٩" , "٨٠" , "٨١" , "٨٢" , "٨٣" , "٨٤" , "٨٥" , "٨٦" , "٨٧" , "٨٨" , "٨٩" , "٩٠" , "٩١" , "٩٢" , "٩٣" , "٩٤" , "٩٥" , "٩٦" , "٩٧" , "٩٨" , "٩٩" , "١٠٠" , "١٠١" , "١٠٢" , "١٠٣" , "١٠٤" , "١٠٥" , "١٠٦" , "١٠٧" , "١٠٨" , "١٠٩" , "١١٠" , "١١١" , "١١٢" , "١١٣" , "١١٤" , "١١٥" , "١١٦" , "١١٧" , "١١٨" , "١١٩" , "١٢٠" , "١٢١" , "١٢٢" , "١٢٣" , "١٢٤" , "١٢٥" , "١٢٦" , "١٢٧" , "١٢٨" , "١٢٩" , "١٣٠" , "١٣١" , "١٣٢" , "١٣٣" , "١٣٤" , "١٣٥" , "١٣٦" , "١٣٧" , "١٣٨" , "١٣٩" , "١٤٠" , "١٤١" , "١٤٢" , "١٤٣" , "١٤٤"};
    /**
     * Indexing this with random.nextInt(8) gives a value in 1..8.
     */
    int[] singleDigits = {1,2,3,4,5,6,7,8,9};
    int[] teens = {10,11,12,13,14,15,16,17,18,19};
    private Long timeLeft = 80000l;
    Random random = new Random();
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Cancelling stops onFinish from drawing questions or opening the result dialog after the
        // screen is left; the interstitial is shown only if it has finished loading.
        countDownTimer.cancel();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player created in onCreate.
        soundPlayer.release();
    }
    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_player);
        soundPlayer = MediaPlayer.create(this,R.raw.buttonsound);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        interstitialAd.loadAd(adRequest);
        // Views must be bound before starttimer, whose onTick writes timerText, and before the
        // first question is drawn.
        findView();
        dbHelper = new DBhelper(this);
        AdRequest adRequest2 = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        adView.loadAd(adRequest2);
        // The timer starts before the extras are read; its first onFinish comes 25 seconds later,
        // by which time key is set.
        starttimer();
        extras = getIntent().getExtras();
        key = extras.getInt("key");
        // Each operator sets its symbol and draws the first question. Only multiplication goes
        // through level() first, so levelLimit is set once here and kept for later questions.
        if (extras.getInt("key") == 1){
            operatorText.setText("+");
            add();
        }
        if (extras.getInt("key") == 2){
            operatorText.setText("-");
            sous();
        }
        if (extras.getInt("key") == 3){
            operatorText.setText("x");
            mult();
        }
        if (extras.getInt("key") == 4){
            operatorText.setText("÷");
            div();
        }

    }

    /**
     * Restarts a finished quiz from the dialog: round and wrongAnswers go back to their initial
     * values, the timer runs a fresh 25 seconds and the first question is drawn. For key 3 it
     * calls multplay directly and relies on the levelLimit set in onCreate.
     */
    public void replay(){
        round = 1;
        wrongAnswers = 0;
        countDownTimer.start();
        if (key == 1){
            add();
        }
        if (key == 2){
            sous();
        }
        if (key == 3){
            multplay();
        }
        if (key == 4){
            div();
        }

    }

    public void findView(){
        num1Button = findViewById(R.id.n1);
        num2Button = findViewById(R.id.n2);
        operatorText = findViewById(R.id.op);
        answerButton1 = findViewById(R.id.r1);
        answerButton2 = findViewById(R.id.r2);
        answerButton3 = findViewById(R.id.r3);
        answerButton4 = findViewById(R.id.r4);
        timerText = findViewById(R.id.timer);
        levelText = findViewById(R.id.level);
        adView = findViewById(R.id.adView);
    }

    private void add(){
        addplay();
    }

    private void sous(){
        sousplay();
    }
    private void mult(){
        level();
        multplay();
    }
    private void div(){
        divplay();
    }

    /**
     * Maps level 1, 2 and 3 to levelLimit 2, 5 and 8, so the multiplication first operand ranges
     * over 1..2, 1..5 or 1..8; any other level leaves levelLimit unchanged.
     */
    public void level(){
        if (extras.getInt("level") ==  1){
            levelLimit = 2;
        }
        if (extras.getInt("level") ==  2){
            levelLimit = 5;
        }
        if (extras.getInt("level") ==  3){
            levelLimit = 8;
        }
    }



    /**
     * Handles a tap on the first answer button; r2, r3 and r4 do the same for positions 1, 2 and
     * 3. A wrong tap only counts a mistake and turns the button red. The question and the running
     * timer stay, so each repeated wrong tap on one question adds to wrongAnswers again.
     */
    public void r1(View view) {
        soundPlayer.start();
        if (correctIndex == 0) {
            countDownTimer.cancel();
            // Cancel followed by start resets the countdown to a full 25 seconds rather than going
            // on from the remaining time.
            countDownTimer.start();
            answerButton1.setBackgroundResource(R.drawable.gren);
            // The 700 ms delay keeps the green button visible; the next question's
            // setBackgroundNormal then clears the colour.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (key == 1) {
                        add();
                    }
                    if (key == 2) {
                        sous();
                    }
                    if (key == 3) {
                        multplay();
                    }
                    if (key == 4) {
                        div();
                    }
                }
            }, 700);

        } else {
            wrongAnswers++;
            answerButton1.setBackgroundResource(R.drawable.red);

        }
    }

    public void r2(View view) {
        soundPlayer.start();
        if (correctIndex == 1) {
            countDownTimer.cancel();
            countDownTimer.start();
            answerButton2.setBackgroundResource(R.drawable.gren);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (key == 1) {
                        add();
                    }
                    if (key == 2) {
                        sous();
                    }
                    if (key == 3) {
                        multplay();
                    }
                    if (key == 4) {
                        div();
                    }
                }
            }, 700);

        } else {
            wrongAnswers++;
            answerButton2.setBackgroundResource(R.drawable.red);
        }
    }

    public void r3(View view) {
        soundPlayer.start();
        if (correctIndex == 2) {
            countDownTimer.cancel();
            countDownTimer.start();
            answerButton3.setBackgroundResource(R.drawable.gren);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (key == 1) {
                        add();
                    }
                    if (key == 2) {
                        sous();
                    }
                    if (key == 3) {
                        multplay();
                    }
                    if (key == 4) {
                        div();
                    }
                }
            }, 700);

        } else {
            wrongAnswers++;
            answerButton3.setBackgroundResource(R.drawable.red);
        }
    }

    public void r4(View view) {
        soundPlayer.start();
        if (correctIndex == 3) {
            countDownTimer.cancel();
            countDownTimer.start();
            answerButton4.setBackgroundResource(R.drawable.gren);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (key == 1) {
                        add();
                    }
                    if (key == 2) {
                        sous();
                    }
                    if (key == 3) {
                        multplay();
                    }
                    if (key == 4) {
                        div();
                    }

                }
            }, 700);

        } else {
            wrongAnswers++;
            answerButton4.setBackgroundResource(R.drawable.red);
        }
    }


    /**
     * Draws a multiplication question with operand1 from the first levelLimit singleDigits and
     * operand2 from 1..8. The product goes on the button at correctIndex and each other button
     * gets the product plus 1..15. The distractors are therefore always larger than the answer,
     * though they may repeat one another. Example: 8 x 8 = 64 gives distractors in 65..79, within
     * the 0..144 table.
     */
    public void multplay() {
        // Shows the current round against a total of 15 before round is advanced.
        levelText.setText("١٥/" + arabicNumerals[round]);
        operand1 = singleDigits[random.nextInt(levelLimit)];
        operand2 = singleDigits[random.nextInt(8)];
        num1Button.setText("" + arabicNumerals[operand1]);
        num2Button.setText("" + arabicNumerals[operand2]);
        correctIndex = random.nextInt(4);
        if (correctIndex == 0) {
            answerButton1.setText("" + arabicNumerals[operand1 * operand2]);
            answerButton2.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
            answerButton3.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
            answerButton4.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
        } else if (correctIndex == 1) {
            answerButton2.setText("" + arabicNumerals[operand1 * operand2]);
            answerButton1.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
            answerButton3.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
            answerButton4.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
        } else if (correctIndex == 2) {
            answerButton3.setText("" + arabicNumerals[operand1 * operand2]);
            answerButton2.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
            answerButton1.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
            answerButton4.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
        } else {
            answerButton4.setText("" + arabicNumerals[operand1 * operand2]);
            answerButton2.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
            answerButton3.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
            answerButton1.setText("" + arabicNumerals[operand1 * operand2 + random.nextInt(15) + 1]);
        }
        setBackgroundNormal();
        round++;
        // round starts at 1 and goes up by one per question. The sixteenth call therefore shows 16
        // and reaches 17 here, which stops the timer and opens the result dialog.
        if (round == 17) {
            countDownTimer.cancel();
            startDialog();
        }
    }

    /**
     * Creates the single CountDownTimer shared by all questions: 25 seconds, ticking each second,
     * started at once. Everything else restarts or cancels this instance rather than making a new
     * one.
     */
    public void starttimer(){

        //Declare the timer
         countDownTimer = new CountDownTimer(25000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The whole seconds remaining, at most 25, index the numeral table directly.
                timerText.setText("" + arabicNumerals[(int) (millisUntilFinished / 1000)]);
            }

            public void onFinish() {
                // A timeout counts as a wrong answer and shows the next question. From round 16
                // onward it ends the quiz instead.
                if (round >= 16) {
                    startDialog();
                } else {
                    wrongAnswers++;
                    // Restarting before drawing gives the next question a full 25 seconds.
                    countDownTimer.start();
                    if (key == 1) {
                        add();
                    }
                    if (key == 2) {
                        sous();
                    }
                    if (key == 3) {
                        multplay();
                    }
                    if (key == 4) {
                        div();
                    }
                }
            }
        }.start();

    }

    /**
     * Maps operator and level to a score slot: addition levels 1..3 give 1..3, subtraction 4..6,
     * multiplication 7..9 and division 10..12. For example, key 3 at level 2 gives 8. An unknown
     * key gives 0.
     */
    public int getPosition(){
        if (key == 1){
            return extras.getInt("level");
        }
        if(key == 2){
            return extras.getInt("level") + 3;
        }
        if(key == 3){
            return extras.getInt("level") + 6;
        }
        if(key == 4){
            return extras.getInt("level") + 9;
        }
        return 0;
    }

    public void startDialog(){

        //go to dialog
        if (wrongAnswers > 15){
            wrongAnswers = 15;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // The score is written under the getPosition slot before the dialog appears.
        dbHelper.updateScore(wrongAnswers,getPosition());
        ReplayDialog replayDialog = new ReplayDialog();
        // correctIndex is passed as the dialog key. After a question it is 0..3, never 7, so the
        // dialog treats this activity as OnePlayer and wires up replay.
        replayDialog.showDialog(this,"عدد الاجوبة الخاطئة هو : " + arabicNumerals[wrongAnswers], "انتهى الاختبار", correctIndex);
    }


    /**
     * Picks addition operands by level: level 1 gives 1..8 + 1..8, level 2 gives 11..18 + 6..13
     * and level 3 gives 11..18 + 16..23. The largest sum is 18 + 23 = 41 and the largest
     * distractor 56. Any other level leaves the previous operands in place.
     */
    public void chargenumbre(){
        if (extras.getInt("level") == 1){
            operand1 = singleDigits[random.nextInt(8)] ;
            operand2 = singleDigits[random.nextInt(8)] ;
        }
        if (extras.getInt("level") == 2){
            operand1 = singleDigits[random.nextInt(8)] + 10;
            operand2 = singleDigits[random.nextInt(8)] +5 ;
        }
        if (extras.getInt("level") == 3){
            operand1 = singleDigits[random.nextInt(8)] +10;
            operand2 = singleDigits[random.nextInt(8)] +15;
        }
    }

    /**
     * Builds operand1 as operand2 plus a positive amount, so the difference is never negative and
     * can index the numeral table. The difference is 1..8 at level 1, 6..13 at level 2 and 11..18
     * at level 3. Example at level 3: operand2 = 3 + 10 = 13, adding 7 + 10 = 17 gives operand1 =
     * 30 and the answer 17.
     */
    public void chargenumbresous(){
        if (extras.getInt("level") == 1){
            operand2 = singleDigits[random.nextInt(8)] ;
            operand1 = operand2 + singleDigits[random.nextInt(8)] ;
        }
        if (extras.getInt("level") == 2){
            operand2 = singleDigits[random.nextInt(8)] + 5;
            operand1 = operand2 + (singleDigits[random.nextInt(8)] +5) ;
        }
        if (extras.getInt("level") == 3){
            operand2 = singleDigits[random.nextInt(8)] + 10;
            operand1 = operand2 + (singleDigits[random.nextInt(8)] + 10);
        }
    }


    /**
     * Builds operand1 as a multiple of operand2 so the integer division in divplay is exact. By
     * level, divisor and quotient both range over 1..8, 3..10 or 5..12. Level 3 peaks at 12 x 12 =
     * 144, the last entry of the numeral table. Example: operand2 = 6 with multiplier 7 gives 42 ÷
     * 6 = 7.
     */
    public void chargenumbrediv(){
        if (extras.getInt("level") == 1){
            operand2 = singleDigits[random.nextInt(8)] ;
            operand1 = operand2 * singleDigits[random.nextInt(8)] ;
        }
        if (extras.getInt("level") == 2){
            operand2 = singleDigits[random.nextInt(8)] + 2;
            operand1 = operand2 * (singleDigits[random.nextInt(8)] + 2);
        }
        if (extras.getInt("level") == 3){
            operand2 = singleDigits[random.nextInt(8)] + 4;
            operand1 = operand2 * (singleDigits[random.nextInt(8)] + 4);
        }
    }

    /**
     * Same layout as multplay, for sums: the answer goes at correctIndex and each other button
     * shows the sum plus 1..15, then backgrounds are reset and round advanced.
     */
    public void addplay() {
       levelText.setText("١٥/" + arabicNumerals[round]);
        chargenumbre();
        num1Button.setText("" + arabicNumerals[operand1]);
        num2Button.setText("" + arabicNumerals[operand2]);
        correctIndex = random.nextInt(4);
        if (correctIndex == 0){
            answerButton1.setText(""+  arabicNumerals[operand1 + operand2]);
            answerButton2.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
            answerButton3.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
            answerButton4.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
        }
        else if (correctIndex == 1){
            answerButton2.setText(""+  arabicNumerals[operand1 + operand2]);
            answerButton1.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
            answerButton3.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
            answerButton4.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
        }
        else if (correctIndex == 2){
            answerButton3.setText(""+  arabicNumerals[operand1 + operand2]);
            answerButton2.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
            answerButton1.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
            answerButton4.setText(""+  arabicNumerals[operand1 + operand2+ random.nextInt(15) + 1]);
        }
        else {
            answerButton4.setText(""+  arabicNumerals[operand1 + operand2]);
            answerButton3.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
            answerButton2.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
            answerButton1.setText(""+  arabicNumerals[operand1 + operand2 + random.nextInt(15) + 1]);
        }
        setBackgroundNormal();
        round++;
        if(round == 17){
            countDownTimer.cancel();
            startDialog();
        }
    }

    /**
     * Subtraction question; the difference from chargenumbresous is positive, so it and every
     * distractor up to 18 + 15 = 33 are valid table indexes.
     */
    public void sousplay() {
        levelText.setText("١٥/" + arabicNumerals[round]);
        chargenumbresous();
        num1Button.setText("" + arabicNumerals[operand1]);
        num2Button.setText("" + arabicNumerals[operand2]);
        correctIndex = random.nextInt(4);
        if (correctIndex == 0){
            answerButton1.setText(""+  arabicNumerals[operand1 - operand2]);
            answerButton2.setText(""+  arabicNumerals[operand1 - operand2 + random.nextInt(15) + 1]);
            answerButton3.setText(""+  arabicNumerals[operand1 - operand2 + random.nextInt(15) + 1]);
            answerButton4.setText(""+  arabicNumerals[operand1 - operand2+ random.nextInt(15) + 1]);
        }
        else if (correctIndex == 1){
            answerButton2.setText(""+  arabicNumerals[operand1 - operand2]);
            answerButton1.setText(""+  arabicNumerals[operand1 - operand2 + random.nextInt(15) + 1]);
            answerButton3.setText(""+  arabicNumerals[operand1 - operand2 + random.nextInt(15) + 1]);
            answerButton4.setText(""+  arabicNumerals[operand1 - operand2+ random.nextInt(15) + 1]);
        }
        else if (correctIndex == 2){
            answerButton3.setText(""+  arabicNumerals[operand1 - operand2]);
            answerButton2.setText(""+  arabicNumerals[operand1 - operand2 + random.nextInt(15) + 1]);
            answerButton1.setText(""+  arabicNumerals[operand1 - operand2 + random.nextInt(15) + 1]);
            answerButton4.setText(""+  arabicNumerals[operand1 - operand2+ random.nextInt(15) + 1]);
        }
        else {
            answerButton4.setText(""+  arabicNumerals[operand1 - operand2]);
            answerButton3.setText(""+  arabicNumerals[operand1 - operand2 + random.nextInt(15) + 1]);
            answerButton2.setText(""+  arabicNumerals[operand1 - operand2 + random.nextInt(15) + 1]);
            answerButton1.setText(""+  arabicNumerals[operand1 - operand2 + random.nextInt(15) + 1]);
        }
        setBackgroundNormal();
        round++;
        if(round == 17){
            countDownTimer.cancel();
            startDialog();
        }
    }

    /**
     * For levels 1 to 3, operand2 from chargenumbrediv is at least 1, and operand1 / operand2
     * returns exactly the multiplier chosen there.
     */
    public void divplay() {
        levelText.setText("١٥/" + arabicNumerals[round]);
        chargenumbrediv();
        num1Button.setText("" + arabicNumerals[operand1]);
        num2Button.setText("" + arabicNumerals[operand2]);
        correctIndex = random.nextInt(4);
        if (correctIndex == 0){
            answerButton1.setText(""+  arabicNumerals[operand1 / operand2]);
            answerButton2.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
            answerButton3.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
            answerButton4.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
        }
        else if (correctIndex == 1){
            answerButton2.setText(""+  arabicNumerals[operand1 / operand2]);
            answerButton1.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
            answerButton3.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
            answerButton4.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
        }
        else if (correctIndex == 2){
            answerButton3.setText(""+  arabicNumerals[operand1 / operand2]);
            answerButton2.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
            answerButton1.setText(""+  arabicNumerals[operand1 / operand2+ random.nextInt(15) + 1]);
            answerButton4.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
        }
        else {
            answerButton4.setText(""+  arabicNumerals[operand1 / operand2]);
            answerButton3.setText(""+  arabicNumerals[operand1 / operand2 +random.nextInt(15) + 1]);
            answerButton2.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
            answerButton1.setText(""+  arabicNumerals[operand1 / operand2 + random.nextInt(15) + 1]);
        }
        setBackgroundNormal();
        round++;
        if(round == 17){
            countDownTimer.cancel();
            startDialog();
        }
    }



    /**
     * Resets all four answer buttons to the neutral background, clearing the green or red left by
     * the tap handlers.
     */
    public void setBackgroundNormal(){
        answerButton1.setBackgroundResource(R.drawable.boni);
        answerButton2.setBackgroundResource(R.drawable.boni);
        answerButton3.setBackgroundResource(R.drawable.boni);
        answerButton4.setBackgroundResource(R.drawable.boni);
    }
}
