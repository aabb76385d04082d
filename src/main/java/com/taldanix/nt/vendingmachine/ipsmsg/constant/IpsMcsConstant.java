/*
 * Constants for a read/write system-parameter exchange, as a request interface and a response
 * interface. Each carries a command byte, a read-or-write selector, codes for each parameter, and
 * offsets and lengths for the data section. The request's data is a parameter code followed by a
 * four-byte value. The response adds a two-byte error code and a status byte in front of the same
 * code and value.
 */
package com.taldanix.nt.vendingmachine.ipsmsg.constant;

public interface IpsMcsConstant {
    
    interface IPS_MCS_MSG {
        
        interface REQ_R_W_SYSTEM_PARAMETER {
            
            interface CONSTANT {
                
                interface FUNC {
                    
                    /**
                     * Same value as the response's CMD, so a request and its reply share one
                     * command code.
                     */
                    byte CMD = (byte) (0x08);           // [BYTE] 

                    interface PARA {
                    
                        /**
                         * 0x00 selects a read and 0x01 a write; the response interface defines the
                         * same two values.
                         */
                        byte READ = (byte) (0x00);          // [BYTE] 
                        byte WRITE = (byte) (0x01);          // [BYTE] 
                    }
                }
                
                interface DATA {
                    
                    interface INDEX {

                        /**
                         * Parameter codes run from 0x00 to 0x07, one per setting, and the chosen
                         * code fills the one-byte FIELD.DATA.INDEX slot.
                         */
                        byte X_AXIS_MOTOR_STARTING_SPEED = (byte) (0x00);                   // [BYTE] 
                        byte X_AXIS_MOTOR_MAXIMUM_SPEED = (byte) (0x01);                    // [BYTE] 
                        byte X_AXIS_MOTOR_ACCELERATION_DISTANCE = (byte) (0x02);            // [BYTE] 
                        byte Y_AXIS_MOTOR_STARTING_SPEED = (byte) (0x03);                   // [BYTE] 
                        byte Y_AXIS_MOTOR_MAXIMUM_SPEED = (byte) (0x04);                    // [BYTE] 
                        byte Y_AXIS_MOTOR_ACCELERATION_DISTANCE = (byte) (0x05);            // [BYTE] 
                        byte CAR_WHEEL_CIRCUMFERENCE = (byte) (0x06);                       // [BYTE] 
                        byte LIFTING_SYNCHRONOUS_WHEEL_CIRCUMFERENCE = (byte) (0x07);       // [BYTE] 
                    }
                }
            }

            interface FIELD {

                interface DATA {

                    /**
                     * Five bytes: the 1-byte INDEX at offset 0 plus the 4-byte PARA_VALUE at
                     * offset 1, so changing either field's length means updating this total.
                     */
                    int DATA_LEN = 5;

                    interface INDEX {
    
                        int INDEX = 0;
                        int LENGTH = 1;
                    }

                    interface PARA_VALUE {
    
                        /**
                         * Starts right after the parameter code and covers offsets 1 to 4 (1 + 4 -
                         * 1 = 4), the last of the five bytes.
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

                        byte X_AXIS_MOTOR_STARTING_SPEED = (byte) (0x00);                   // [BYTE] 
                        byte X_AXIS_MOTOR_MAXIMUM_SPEED = (byte) (0x01);                    // [BYTE] 
                        byte X_AXIS_MOTOR_ACCELERATION_DISTANCE = (byte) (0x02);            // [BYTE] 
                        byte Y_AXIS_MOTOR_STARTING_SPEED = (byte) (0x03);                   // [BYTE] 
                        byte Y_AXIS_MOTOR_MAXIMUM_SPEED = (byte) (0x04);                    // [BYTE] 
                        byte Y_AXIS_MOTOR_ACCELERATION_DISTANCE = (byte) (0x05);            // [BYTE] 
                        byte CAR_WHEEL_CIRCUMFERENCE = (byte) (0x06);                       // [BYTE] 
                        byte LIFTING_SYNCHRONOUS_WHEEL_CIRCUMFERENCE = (byte) (0x07);       // [BYTE] 
                    }
                }
            }

            interface FIELD {

                interface DATA {

                    /**
                     * Eight bytes: ERR_CODE 2 + SYST_STA 1 + INDEX 1 + PARA_VALUE 4.
                     */
                    int DATA_LEN = 8;

                    interface ERR_CODE {
    
                        int INDEX = 0;
                        int LENGTH = 2;
                    }

                    interface INDEX {
    
                        /**
                         * Offset 3 comes after SYST_STA at offset 2, even though SYST_STA is
                         * declared below; byte order follows these INDEX values, not declaration
                         * order.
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
                         * Covers offsets 4 to 7 and ends exactly at DATA_LEN 8, so the value sits
                         * at a different position than in the request, where it starts at 1.
                         */
                        int INDEX = 4;
                        int LENGTH = 4;
                    }
                }
            }
        }
    }
}
