package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups the byte offsets and lengths of the receive-position request.
 */
public interface TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD {
}
