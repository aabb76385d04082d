/*
 * The same read/write system-parameter request and response layout as IpsMcsConstant, with its own
 * set of seven parameter codes. A request's five data bytes hold a parameter code and a four-byte
 * value. A response's eight bytes hold a two-byte error code, a status byte, the code and the
 * value.
 */
package com.taldanix.nt.vendingmachine.ipsmsg.constant;

public interface IpsPcsConstant {
    
    interface IPS_PCS_MSG {
        
        interface REQ_R_W_SYSTEM_PARAMETER {

            interface CONSTANT {
                
                interface FUNC {
                    
                    /**
                     * Equal to the response CMD here and to the CMD in IpsMcsConstant; all are
                     * 0x08.
                     */
                    byte CMD = (byte) (0x08);           // [BYTE] 

                    interface PARA {
                    
                        /**
                         * 0x00 selects a read and 0x01 a write, matching the response's PARA
                         * values.
                         */
                        byte READ = (byte) (0x00);          // [BYTE] 
                        byte WRITE = (byte) (0x01);          // [BYTE] 
                    }
                }
                
                interface DATA {
                    
                    interface INDEX {

                        /**
                         * Codes run from 0x00 to 0x06, one fewer than IpsMcsConstant's set, so a
                         * code above 0x06 has no constant here.
                         */
                        byte SLIDER_MOTOR_STARTING_SPEED = (byte) (0x00);                   // [BYTE] 
                        byte SLIDER_MOTOR_MAXIMUM_SPEED = (byte) (0x01);                    // [BYTE] 
                        byte SLIDER_MOTOR_ACCELERATION_DISTANCE = (byte) (0x02);            // [BYTE] 
                        byte PROBE_MOTOR_STARTING_SPEED = (byte) (0x03);                    // [BYTE] 
                        byte PROBE_MOTOR_MAXIMUM_SPEED = (byte) (0x04);                     // [BYTE] 
                        byte PROBE_MOTOR_ACCELERATION_DISTANCE = (byte) (0x05);             // [BYTE] 
                        byte SLIDER_SYNCHRONIZATION_WHEEL_CIRCUMFERENCE = (byte) (0x06);    // [BYTE] 
                    }
                }
            }

            interface FIELD {

                interface DATA {

                    /**
                     * 1-byte INDEX + 4-byte PARA_VALUE = 5 bytes.
                     */
                    int DATA_LEN = 5;

                    interface INDEX {
    
                        int INDEX = 0;
                        int LENGTH = 1;
                    }

                    interface PARA_VALUE {
    
                        /**
                         * Offsets 1 to 4 of the request data, directly after the code byte.
                         */
                        int INDEX = 1;
                        int LENGTH = 4;
                    }
                }
            }        
        }

        interface RSP_R_W_SYSTEM_PARAMETER {

            interface CONSTANT {
                
                interface FUNC {
                    
                    byte CMD = (byte) (0x08);           // [BYTE] 

                    interface PARA {
                    
                        byte READ = (byte) (0x00);          // [BYTE] 
                        byte WRITE = (byte) (0x01);          // [BYTE] 
                    }
                }
                
                interface DATA {
                    
                    interface INDEX {

                        byte SLIDER_MOTOR_STARTING_SPEED = (byte) (0x00);                   // [BYTE] 
                        byte SLIDER_MOTOR_MAXIMUM_SPEED = (byte) (0x01);                    // [BYTE] 
                        byte SLIDER_MOTOR_ACCELERATION_DISTANCE = (byte) (0x02);            // [BYTE] 
                        byte PROBE_MOTOR_STARTING_SPEED = (byte) (0x03);                    // [BYTE] 
                        byte PROBE_MOTOR_MAXIMUM_SPEED = (byte) (0x04);                     // [BYTE] 
                        byte PROBE_MOTOR_ACCELERATION_DISTANCE = (byte) (0x05);             // [BYTE] 
                        byte SLIDER_SYNCHRONIZATION_WHEEL_CIRCUMFERENCE = (byte) (0x06);    // [BYTE] 
                    }
                }
            }

            interface FIELD {

                interface DATA {

                    /**
                     * 2 + 1 + 1 + 4 = 8 bytes across ERR_CODE, SYST_STA, INDEX and PARA_VALUE.
                     */
                    int DATA_LEN = 8;

                    interface ERR_CODE {
    
                        /**
                         * Occupies offsets 0 and 1, ahead of every other response field.
                         */
                        int INDEX = 0;
                        int LENGTH = 2;
                    }

                    interface INDEX {
    
                        /**
                         * Sits at offset 3 here but at offset 0 in the request, so the code is
                         * read from a different position depending on direction.
                         */
                        int INDEX = 3;
                        int LENGTH = 1;
                    }

                    interface SYST_STA {
                    
                        int INDEX = 2;
                        int LENGTH = 1;
                    }

                    interface PARA_VALUE {
    
                        /**
                         * Offsets 4 to 7, the last four of the eight bytes.
                         */
                        int INDEX = 4;
                        int LENGTH = 4;
                    }
                }
            }
        }
    }
}
