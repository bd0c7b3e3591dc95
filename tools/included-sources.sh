#!/usr/bin/env bash
# Run by Maven in generate-sources. target/included-sources = src/main/java minus the
# paths listed in excluded-sources.txt, as a tree of symlinks to the real files. The
# pom's <sourceDirectory> is this tree, so kotlinc (which also reads the .java files of
# every source root) and javac see only the files that are not listed.
# excluded-sources.txt: one path per line, relative to src/main/java; "dir/" leaves out
# a whole directory; "#" starts a comment. A listed path that does not exist fails the build.
set -euo pipefail
: "${BASEDIR:?}" "${TARGET:?}"
SRC="$BASEDIR/src/main/java"; LIST="$BASEDIR/excluded-sources.txt"; OUT="$TARGET/included-sources"

rm -rf "$OUT"; mkdir -p "$TARGET"
cp -rs "$SRC" "$OUT"          # same tree; every file becomes a symlink to the real file
bad=()
while IFS= read -r p; do
  case "/$p/" in */../*) bad+=("$p"); continue ;; esac       # never delete outside $OUT
  if [ -e "$SRC/$p" ] || [ -L "$SRC/$p" ]; then rm -rf "${OUT:?}/$p"; else bad+=("$p"); fi
done < <([ ! -f "$LIST" ] || sed -e 's/#.*//; s/\r$//; s/^[[:space:]]*//; s/[[:space:]]*$//; /^$/d' \
                                  -e 's#^\./##; s#^src/main/java/##' "$LIST")
if [ ${#bad[@]} -gt 0 ]; then
  printf 'included-sources.sh: excluded-sources.txt names a path not in src/main/java: %s\n' "${bad[@]}" >&2
  exit 1
fi
count() { find "$1" \( -name '*.kt' -o -name '*.java' \) | wc -l; }
all=$(count "$SRC"); kept=$(count "$OUT")
echo "included-sources.sh: compiling $kept of $all .kt/.java files, $((all - kept)) left out by excluded-sources.txt"
