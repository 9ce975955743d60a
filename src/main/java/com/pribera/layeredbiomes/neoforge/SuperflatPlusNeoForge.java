package com.pribera.layeredbiomes.neoforge;

import net.neoforged.fml.common.Mod;

/**
 * NeoForge entrypoint for Superflat Plus.
 */
@Mod("layeredbiomes") 
public final class SuperflatPlusNeoForge {}
