package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Groups the byte offsets and lengths of the receive-position response.
 */
public interface TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD{
}
