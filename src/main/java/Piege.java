import java.awt.Color;

/**
 * Piege: un piege (classe 90). "trou" fait tomber le joueur d'un niveau; "piegeaours" blesse puis
 * se desarme. A hole drops the player one level; a bear trap hurts and is spent.
 */
public class Piege extends Objet
{
private int degats;
private String son;

public Piege(Monde monde,boolean casse,int niveau,int complexitePiege,boolean actifPiege,int degats,boolean transportable,String modele,String nom,String nomE,String typeObjet,boolean visible,String tileStr,String son)
{
 super(casse,modele,nom,nomE,0,typeObjet,visible,tileStr);
 this.degats=degats;
 this.son=son;
 setClassId(90);
 setNiveau(niveau);
 setComplexitePiege(complexitePiege);
 setActifPiege(actifPiege);
 setIdentified(true);
 setResistanceMat(30);
 setStructureMat(60);
 //un piege fixe ne se ramasse pas
 if (transportable){setPoids(5);}else{setPoids(100000000);}
 setCharAscii("^");setColAscii(Color.red);
}

@Override
public void effetPiege(Personnage perso,Monde monde,int x,int y)
{
 if (!getActifPiege()){return;}
 setVisible(true);
 if (monde.jeuPan.leJeu.sonsBol){new ThreadSon(son,0.0f).start();}
 if (getModele().compareTo("trou") == 0)
 {perso.message("Vous tombez dans "+getNom()+" !",false);
 perso.message("You fall into "+getNomE()+" !",true);
 monde.jeuPan.demandePAUSE_VOYAGE(false,0,false);}
 if (getModele().compareTo("piegeaours") == 0)
 {int dom=degats+Resolution.roll();
 perso.setCurrentHitPts(perso.getCurrentHitPts()-dom);
 setActifPiege(false);
 perso.message(getNom()+" se referme sur vous ("+dom+" degats)",false);
 perso.message(getNomE()+" snaps on you ("+dom+" damage)",true);
 if (perso.getCurrentHitPts()<=0){perso.setMort(monde,true,x,y);}}
}
}
