#!/usr/bin/env bash
# Unpacks each AAR into target/aar/<name>/ (res/ and the manifest for aapt) and merges its classes.jar
# and libs/*.jar into target/classes, which become this module's jar.
set -euo pipefail
target=$1
ls "$target/aar-files" > "$target/aar-list"
cmp -s "$target/aar-list" "$target/aar/.done" && [ -d "$target/classes/androidx" ] && exit 0
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes"
for file in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$file" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$file")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
  done
done
rm -rf "$target/classes/META-INF/"*.SF "$target/classes/META-INF/"*.RSA "$target/classes/META-INF/"*.DSA
cp "$target/aar-list" "$target/aar/.done"
