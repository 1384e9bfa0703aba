/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The pool of Managed connections, one per ConnectionSpec: reserve() hands out an idle one
 * that accepts prepareManagedForReuse(), or else the factory's new one while the spec's
 * maxConnections (0 is no limit) allows; release() keeps a clean one for reuse and destroys a dirty
 * one. A connection released inside a unit of work stays that unit's: while the unit is open,
 * reserve() hands it back as it is, without preparing it for reuse, so that every call of the unit
 * reaches its commit or rollback.
 */
package com.ibm.connector.internal;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.ConnectionSpecManagementProperties;
import com.ibm.connector.NoConnectionAvailableException;
import com.ibm.connector.infrastructure.Identifier;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConnectionManager {

	private final Map<ConnectionSpec, List<Managed>> idle = new HashMap<ConnectionSpec, List<Managed>>();
	private final Map<ConnectionSpec, Integer> reserved = new HashMap<ConnectionSpec, Integer>();
	private final Map<Managed, Identifier> releasedInUnit = new HashMap<Managed, Identifier>();

	public synchronized Managed reserve(ManagedFactory factory, ConnectionSpec spec) {
		List<Managed> free = pool(spec);
		Identifier unit = currentUnit();
		Managed managed = null;
		for (Iterator<Managed> i = free.iterator(); managed == null && i.hasNext();) {
			Managed candidate = i.next();
			try {
				if (unit == null || releasedInUnit.get(candidate) != unit) {
					candidate.prepareManagedForReuse();
				}
				i.remove();
				releasedInUnit.remove(candidate);
				managed = candidate;
			} catch (ResourceException e) {
				// still taken by a unit of work: it stays in the pool
			}
		}
		if (managed == null) {
			long max = spec instanceof ConnectionSpecManagementProperties
					? ((ConnectionSpecManagementProperties) spec).getMaxConnections() : 0;
			if (max > 0 && count(spec) + free.size() >= max) {
				throw new NoConnectionAvailableException("All " + max + " connections are in use");
			}
			managed = factory.createManaged(spec);
		}
		reserved.put(spec, count(spec) + 1);
		return managed;
	}

	public synchronized void release(Managed managed) {
		ConnectionSpec spec = managed.getConnectionSpec();
		reserved.put(spec, count(spec) - 1);
		if (managed.isDirty()) {
			managed.destroyManaged();
		} else {
			pool(spec).add(managed);
			releasedInUnit.put(managed, currentUnit());
		}
	}

	private static Identifier currentUnit() {
		return RuntimeContext.getCurrent().getCoordinator().getCoordinationID();
	}

	private List<Managed> pool(ConnectionSpec spec) {
		List<Managed> free = idle.get(spec);
		if (free == null) {
			free = new ArrayList<Managed>();
			idle.put(spec, free);
		}
		return free;
	}

	private int count(ConnectionSpec spec) {
		Integer n = reserved.get(spec);
		return n == null ? 0 : n;
	}
}
