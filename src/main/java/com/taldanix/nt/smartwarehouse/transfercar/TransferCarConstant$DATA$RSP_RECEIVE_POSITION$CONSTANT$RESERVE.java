package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_RECEIVE_POSITION$CONSTANT$RESERVE {
        /**
         * Byte written into the reserve field of the receive-position response.
         */
        public static final byte DEFAULT_VALUE = 0x0;
}
