import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Random;
import org.junit.jupiter.api.BeforeEach;

/** Builds the game as Jeu does, headless, and drives the panel's key listeners. */
abstract class Base
{
PanneauJeu pan;
Monde monde;
Personnage perso;

@BeforeEach
void demarrer()
{
 new File(Monde.SAUVEGARDE).delete();
 Resolution.random=new Random(7);
 Jeu jeu=new Jeu();
 jeu.sonsBol=false;
 pan=new PanneauJeu(jeu,true,false);
 monde=pan.monde;
 perso=monde.perso;
}

void touche(char c,int code)
{
 KeyEvent e=new KeyEvent(pan,KeyEvent.KEY_PRESSED,0,0,code,c);
 for (KeyListener l:pan.getKeyListeners()){l.keyPressed(e);}
}

void touches(String s)
{
 for (char c:s.toCharArray()){touche(c,KeyEvent.getExtendedKeyCodeForChar(c));}
}

void esc(){touche((char)27,KeyEvent.VK_ESCAPE);}

void entree(){touche('\n',KeyEvent.VK_ENTER);}

Entite trouve(String modele){return (Entite)perso.chercheEntites(0,0,modele).get(0);}

/** Moves an entity (the player included) to a cell, as the world places things. */
void place(Entite e,int x,int y)
{
 monde.grille[e.getCooX()][e.getCooY()].remove(e);
 monde.creaturesActivesAR.remove(e);
 monde.placer(e,x,y);
 monde.voir();
}

String messages(){return String.join("\n",pan.messagesPanel.lignes);}
}
