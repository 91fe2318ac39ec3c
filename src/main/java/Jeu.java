import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Jeu: le lancement. Arguments: "fr" (messages en francais), "permadeath". Fermer la fenetre
 * sauvegarde un joueur vivant. Start: "fr" shows the French messages, "permadeath" deletes the
 * save at death; closing the window saves a living player.
 */
public class Jeu
{
boolean sonsBol=true;
boolean pause=false;

public static void main(String[] args)
{
 boolean fr=false,permadeath=false;
 for (int i=0;i<args.length;i++)
 {if (args[i].compareTo("fr") == 0){fr=true;}
 if (args[i].compareTo("permadeath") == 0){permadeath=true;}}
 boolean lang=!fr,mortDefinitive=permadeath;
 SwingUtilities.invokeLater(()->{
  JFrame fenetre=new JFrame("Jeu");
  PanneauJeu pan=new PanneauJeu(new Jeu(),lang,mortDefinitive);
  fenetre.add(pan);
  fenetre.pack();
  fenetre.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
  fenetre.addWindowListener(new WindowAdapter(){
   public void windowClosing(WindowEvent e)
   {if (!pan.monde.perso.getMort()){pan.monde.sauvegarde();}
   System.exit(0);}
  });
  fenetre.setVisible(true);
  pan.requestFocusInWindow();
 });
}
}
