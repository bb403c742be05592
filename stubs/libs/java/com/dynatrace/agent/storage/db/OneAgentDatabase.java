// Stand-in for the monitoring agent's Room database (not in the tree): the class storage.OneAgentStorage builds; nothing creates that storage.
package com.dynatrace.agent.storage.db;

import androidx.room.RoomDatabase;

public abstract class OneAgentDatabase extends RoomDatabase {
}
