/*
 * Holds the int id of one XML resource, which Resources.getXml opens for parsing.
 */
package modern.payments.ecomandroid;

public final class R$xml {
  public static int ecom_card_view_data_anim_scene = 2132148226;
  
  private R$xml() {}
}
