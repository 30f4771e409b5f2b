package com.pririra.payment.utils.tlv;

/** Tag classes of BER-TLV tags (the two top bits of the first tag byte). */
public interface ASN1Constants {
    int UNIVERSAL_CLASS = 0;
    int APPLICATION_CLASS = 1;
    int CONTEXT_SPECIFIC_CLASS = 2;
    int PRIVATE_CLASS = 3;
}
