/**
 * Objet: base des objets (armes, armures, outils, or, nourriture, boissons, livres...).
 * Objet: base of items. The true names default to the given names.
 */
public class Objet extends Entite
{
public Objet(boolean casse,String modele,String nom,String nomE,int bonusMagic,String typeObjet,boolean visible,String tileStr)
{
 setCasse(null,casse);
 setModele(modele);
 setNom(nom);
 setNomE(nomE);
 setTrueNames(nom,nomE);
 setMagicBonus(bonusMagic);
 setTypeObjet(typeObjet);
 setVisible(visible);
 setTileStr(tileStr);
}
}
