/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The unit-of-work coordinator of a runtime context. It coordinates only between begin() and
 * the commit() or rollback() that ends the unit: then register() enlists a Resource, and the end
 * drives every enlisted one (commit: prepare and commit a two-phase capable one, commitOnePhase the
 * others; rollback: rollback). Outside a unit register() enlists nothing and getCoordinationID() is
 * null.
 */
package com.ibm.connector.infrastructure;

import com.ibm.connector.internal.Resource;

import java.util.ArrayList;
import java.util.List;

public class Coordinator {

	private Identifier coordinationID;
	private final List<Resource> resources = new ArrayList<Resource>();

	public synchronized boolean isCoordinating() {
		return coordinationID != null;
	}

	public synchronized Identifier getCoordinationID() {
		return coordinationID;
	}

	public synchronized void begin() {
		coordinationID = new Identifier();
	}

	public synchronized boolean register(Resource resource) {
		if (!isCoordinating() || resources.contains(resource)) {
			return false;
		}
		return resources.add(resource);
	}

	public synchronized void commit() {
		try {
			for (Resource resource : end()) {
				if (resource.isTwoPhaseCapable()) {
					resource.prepare();
					resource.commit();
				} else {
					resource.commitOnePhase();
				}
			}
		} finally {
			coordinationID = null;
		}
	}

	public synchronized void rollback() {
		try {
			for (Resource resource : end()) {
				resource.rollback();
			}
		} finally {
			coordinationID = null;
		}
	}

	// The unit's ID stays current while its resources are driven: they find their state by it.
	private List<Resource> end() {
		List<Resource> ended = new ArrayList<Resource>(resources);
		resources.clear();
		return ended;
	}
}
