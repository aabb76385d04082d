/*
 * Keeps a registry of machines in two concurrent maps. One maps name to Machine; the other maps
 * MachineType to a map from index byte to name. Type-and-index lookups first resolve the name,
 * then fetch the machine, so both maps must agree. putMachine is synchronized so that its check,
 * replacement and index update happen as one step.
 */
package com.taldanix.nt.machine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MachineGroup {

    private final ConcurrentHashMap macGroups;
    private final ConcurrentHashMap machines;

    public MachineGroup() {
        macGroups = new ConcurrentHashMap();
        machines  = new ConcurrentHashMap();
    }

    /**
     * If the name is already taken, the old instance is destroyed before it is replaced. The
     * type/index slot is then overwritten with this name, and the group map is created on the
     * first machine of a type.
     */
    public synchronized void putMachine(String name, Machine machine, MachineType type, byte index) {
        if (machines.containsKey(name)) {
            Machine old = (Machine)machines.get(name);
            old.destroy();
        }

        machines.put(name, machine);

        if (macGroups.containsKey(type)) {
            ConcurrentHashMap map = (ConcurrentHashMap)macGroups.get(type);
            map.put(index, name);

        } else {
            ConcurrentHashMap map = new ConcurrentHashMap();
            map.put(index, name);
            macGroups.put(type, map);
        }
    }

    /**
     * Counts index slots for the type, or 0 for a type never registered.
     */
    public int getCount(MachineType type) {
        int count = 0;
        if (macGroups.containsKey(type)) {
            ConcurrentHashMap map = (ConcurrentHashMap)macGroups.get(type);
            count = map.size();
        }
        return count;
    }

    /**
     * Sums index slots across all types rather than counting entries in the name map.
     */
    public int getCount() {
        int count = 0;
        Collection elements = macGroups.values();
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            Map map = (Map)iterator.next();
            count += map.size();
        }
        return count;
    }

    /**
     * Returns null for a type never registered, unlike getMachines(), which returns an empty list.
     * The order follows the concurrent map's iteration and is not sorted.
     */
    List getMachines(MachineType type) {
        if ( ! macGroups.containsKey(type)) {
            return null;
        }

        List<Machine> list = new ArrayList<>();

        ConcurrentHashMap map = (ConcurrentHashMap)macGroups.get(type);
        Collection elements = map.values();
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            list.add((Machine)machines.get(iterator.next()));
        }
        return list;
    }

    List getMachines() {
        List<Machine> list = new ArrayList<>();
        if (machines.size() > 0) {
            list.addAll(machines.values());
        }
        return list;
    }

    public Machine getMachine(String name) {
        if ( ! machines.containsKey(name)) {
            return null;
        }
        return (Machine)machines.get(name);
    }

    /**
     * A missing type or index gives null at each step before the name lookup.
     */
    public Machine getMachine(MachineType type, byte index) {
        if ( ! macGroups.containsKey(type)) {
            return null;
        }
        if ( ! ((ConcurrentHashMap)macGroups.get(type)).containsKey(index)) {
            return null;
        }
        return getMachine((String)((ConcurrentHashMap)macGroups.get(type)).get(index));
    }
}
