package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups fixed byte values for the receive-position request.
 */
public interface TransferCarConstant$DATA$REQ_RECEIVE_POSITION$CONSTANT {
}
