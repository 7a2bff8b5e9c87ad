#!/usr/bin/env bash
# Puts the unpacked AARs' classes into this module's classes, rewrites the <id name="x"/> tag that
# Debian's aapt rejects, and lists each AAR's res folder and package for the app's aapt run.
set -euo pipefail
target=$1
cd "$target"
mkdir -p classes
: > aar-res.txt
: > aar-packages.txt
rm -rf aars
for f in aar-files/*.aar; do
  d=aars/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    echo "$PWD/$d/res" >> aar-res.txt
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> aar-packages.txt
done
rm -f classes/module-info.class classes/META-INF/MANIFEST.MF classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA
