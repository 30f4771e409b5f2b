package com.pririra.payment.model;

/** What was read from a payment card. */
public class EmvCard {

    String cardNumber;

    public EmvCard(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /** The card number (PAN), or null when the card gave none. */
    public String f() {
        return cardNumber;
    }
}
