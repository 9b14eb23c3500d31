package com.synezo.helper.composition.common;

import java.io.File;
import java.util.Hashtable;

import org.jdom.input.SAXBuilder;

/**
 * Loading of the xml definition files used by operators, types, lists and reports.
 */
public class CompositionUtils {

  /**
   * Parses every file under a directory whose name ends with one of the extensions.
   * 
   * @param dir
   *          directory to read.
   * @param extensions
   *          accepted extensions, the '.' is part of the extension. ie: ".xml"
   * @param recursive
   *          if it is true the subdirectories are read too.
   * @param withoutExtension
   *          if it is true the keys do not keep the extension of the file.
   * @return Hashtable with the path of each file relative to dir (folders joined with '/') as key
   *         and its jdom Document as value. Empty if no file matches.
   * @throws Exception
   *           when dir is not a directory or a file can not be parsed.
   */
  public static Hashtable filesLoaderFromADirectory2HashtableJDOM(File dir, String[] extensions,
      boolean recursive, boolean withoutExtension) throws Exception {
    if (dir == null || !dir.isDirectory())
      throw new Exception("El directorio '" + dir + "' no existe o no es un directorio.");
    Hashtable out = new Hashtable();
    loadDirectory(dir, "", extensions, recursive, withoutExtension, new SAXBuilder(), out);
    return out;
  }

  /**
   * Adds to out the files of dir, with prefix in front of their keys.
   */
  private static void loadDirectory(File dir, String prefix, String[] extensions,
      boolean recursive, boolean withoutExtension, SAXBuilder builder, Hashtable out)
      throws Exception {
    File[] files = dir.listFiles();
    if (files == null)
      throw new Exception("No se puede leer el directorio '" + dir + "'.");
    for (int i = 0; i < files.length; i++) {
      String name = files[i].getName();
      if (files[i].isDirectory()) {
        if (recursive)
          loadDirectory(files[i], prefix + name + "/", extensions, recursive, withoutExtension,
              builder, out);
        continue;
      }
      for (int j = 0; j < extensions.length; j++) {
        if (name.endsWith(extensions[j])) {
          if (withoutExtension)
            name = name.substring(0, name.length() - extensions[j].length());
          // Un fichero que no se puede analizar hace fallar toda la carga.
          out.put(prefix + name, builder.build(files[i]));
          break;
        }
      }
    }
  }

}
