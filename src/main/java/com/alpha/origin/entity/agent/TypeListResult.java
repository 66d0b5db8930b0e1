package com.alpha.origin.entity.agent;

import java.util.List;

/**
 * Wraps the list of agent types returned in one response.
 */
public class TypeListResult {


    private List<AgentType> types;

    public List<AgentType> getTypes() {
        return types;
    }

    public void setTypes(List<AgentType> types) {
        this.types = types;
    }
}
