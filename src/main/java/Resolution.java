import java.util.Random;

/** Resolution: le de du jeu. The game's die: roll() gives 1..10; tests may seed random. */
public class Resolution
{
public static Random random=new Random();

public static int roll()
{
 return random.nextInt(10)+1;
}
}
