import java.util.HashSet;
import java.util.InputMismatchException;
import java.util.Random;
import java.util.Scanner;
import java.util.Set;

public class Lottery {


    HashSet<Integer> userNums = new HashSet<>();
    HashSet<Integer> lotteryNums = new HashSet<>();
    private int[] numbers = new int[6];
    private final int LOTTERY_SIZE = 6;
    static Scanner s1 = new Scanner(System.in);

    public static void main(String[] args){

        System.out.println("Enter number of players: ");
        int players = s1.nextInt();
        new Lottery().generateLottery(players);

    }



    public void generateLottery(int players){

        // One empty set per player, filled in place by addSet and later read by printUserSet and
        // intersection, so all three need the same array and player count.
        Set[] setArray = new HashSet[players];

        for(int i = 0; i < setArray.length; i++){
            setArray[i]= new HashSet<Integer>();
        }

        // The draw is stored in the lotteryNums field of this second instance, so the numbers
        // passed to intersection must come from myLottery rather than from this.
        Lottery myLottery = new Lottery();

        // The order matters: the range bounds both the players' picks and the draw, and the draw
        // must exist before matches are counted.
        int range = myLottery.getRange();

        myLottery.addSet(players, setArray, range);
        myLottery.getLotNums(range);
        myLottery.printUserSet(setArray, players);
        int[] matches = myLottery.intersection(setArray, myLottery.getLotteryNums(), players);
        myLottery.calculateWinnings(matches, players);


    }

    public void addSet(int players, Set<Integer>[] setArray, int range){

        try{
            for(int j = 0; j < players; j++) {

                for (int i = 0; i < LOTTERY_SIZE; i++) {

                    System.out.println("Enter lottery number " + (i + 1) + " for player " + (j + 1) + ": ");
                    int number = s1.nextInt();

                    // On a rejected number, i-- cancels the loop's increment so the same pick is
                    // asked again. For example, with range 10, entering 11 asks for number 1
                    // again, so each player ends with exactly LOTTERY_SIZE distinct values.
                    if (number >= 1 && number <= range){

                        if(setArray[j].contains(number)){
                            System.out.println("Error: set cannot contain multiple of same number");
                            i--;

                        }else{
                            setArray[j].add(number);

                        }


                    }else{
                        System.out.println("Error: number must be between 1 and " + range);
                        i--;
                    }

                }

            }

        }catch (InputMismatchException e){
            // Discarding the bad token is needed; otherwise the retry's nextInt would hit the same
            // token and fail again without end.
            s1.next();
            System.out.println("Error: " + e);
            System.out.println("Please try again");
            // input starts over from the first player, so drop the numbers entered so far
            for (int j = 0; j < players; j++) {
                setArray[j].clear();
            }
            addSet(players, setArray, range);

        }

    }


    /**
     * Each redraw repeats until it finds a value not already drawn. With a range of at least 7
     * from getRange, an unused value always exists.
     */
    public void getLotNums(int range){

        Random randGenerator = new Random();

        for (int i = 0; i < LOTTERY_SIZE; i++){

            int num;

            do {
                // nextInt(range) gives 0 to range-1, so adding 1 maps it onto 1 to range, the same
                // bounds addSet enforces.
                num = randGenerator.nextInt(range) + 1;
            } while (lotteryNums.contains(num));
            lotteryNums.add(num);


        }
        System.out.println("---------------------------");
        System.out.println();
        System.out.println("Generated lottery numbers: " + lotteryNums);



    }



    public int[] intersection(Set<Integer>[] setArray, HashSet<Integer> lotSet, int players){

        System.out.println("---------------------------");
        System.out.println();

        int[] matches = new int[players];


        for (int i = 0; i < players; i++){

            // The copy keeps retainAll from shrinking the player's own set. Picks {1,2,3,4,5,6}
            // against a draw {2,4,6,8,10,12} leave {2,4,6}, which stores a match count of 3.
            Set<Integer> copy_set = new HashSet<>(setArray[i]);
            copy_set.retainAll(lotSet);
            matches[i] = copy_set.size();
            System.out.print("Matched lottery numbers for player " + (i+1) +": ");
            System.out.println(copy_set);



        }



        return matches;

    }

    public void calculateWinnings(int[] matches, int players){

        for (int i = 0; i < players; i++){

            // Counts below 3 fall through to the final branch; matches must hold at least players
            // entries.
            if(matches[i] == 3){

                System.out.println("Player " + (i + 1) + " won \u00a325");

            }else if(matches[i] == 4){

                System.out.println("Player " + (i + 1) + "  won \u00a3100");

            }else if(matches[i] == 5){
                System.out.println("Player " + (i + 1) + "  won \u00a31,000");

            }else if(matches[i] == 6){
                System.out.println("Player " + (i + 1) + "  won the jackpot of \u00a31,000,000!");

            }else{

                System.out.println("Player " + (i + 1) + "  didn't win anything, try again");
            }


        }

    }

    public int getRange(){

        int range = 0;

        try{
            System.out.println("Enter a range(above 6): ");
             range = s1.nextInt();

             // Too-small input is asked for again by recursion, and the inner call's valid result
             // replaces the rejected value before it is returned.
             if (range < 7){
                 System.out.println("Error: enter a number above 6");
                 System.out.println("Try again");
                 range = getRange();

             }

        }catch (InputMismatchException e){
            // Skipping the non-numeric token lets the recursive retry read fresh input instead of
            // failing on the same text.
            s1.next();
            System.out.println("Error: " + e);
            System.out.println("Please try again");
            range = getRange();

        }

        return range;

    }

    public void printUserSet(Set<Integer>[] setArray, int players){

        System.out.println("---------------------------");
        System.out.println();

        for (int j = 0; j < players; j++){

            System.out.println("Player " + (j+1) + " Numbers: " + setArray[j]);

        }

    }


    /**
     * Returns the field itself, so callers see and can change the drawn set directly.
     */
    public HashSet<Integer> getLotteryNums() {
        return lotteryNums;
    }
}
