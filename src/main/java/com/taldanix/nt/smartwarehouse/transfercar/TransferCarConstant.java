package com.taldanix.nt.smartwarehouse.transfercar;

/**
 * Root of the transfer car constant family; the nested names below group message data layouts by
 * request or response.
 */
public interface TransferCarConstant {
}
