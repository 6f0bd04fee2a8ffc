/*
 * Two constants, PARTNERS and DEALS, distinguishing the kinds of offers item title.
 */
package ru.drarerex.offers.model;

public enum OffersItemTitleType {

    PARTNERS,
    DEALS

}
