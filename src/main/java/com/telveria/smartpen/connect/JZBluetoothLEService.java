/*
 * Empty subclass of BluetoothLEService that adds no behavior.
 */
package com.telveria.smartpen.connect;

import com.dalrilor.bpen.service.BluetoothLEService;

public class JZBluetoothLEService extends BluetoothLEService {
}
